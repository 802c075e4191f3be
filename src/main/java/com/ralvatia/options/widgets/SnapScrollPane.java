/*
 * A horizontal scroll pane that snaps one item to the middle of the view once a pan, drag or fling
 * ends. Items sit side by side in one table row, 50 apart, each stretched to the pane's height.
 */
package com.ralvatia.options.widgets;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public final class SnapScrollPane extends ScrollPane {
	private boolean wasScrolling = false;
	private Table content;

	public SnapScrollPane() {
		// The content table can't be built before the super call, so the pane starts with no
		// widget and receives it just below.
		super(null);
		content = new Table();
		content.defaults().space(50);
		super.setWidget(content);
	}

	public final void addItem(Actor actor) {
		content.add(actor).expandY().fillY();
	}

	@Override
	public final void act(float delta) {
		super.act(delta);

		// once scrolling stops, centre the first child whose middle lies past the scroll position
		if (wasScrolling && !isPanning() && !isDragging() && !isFlinging()) {
			wasScrolling = false;

			float pageWidth = getWidth();
			float scrollPos = getScrollX();
			float maxX = getMaxX();

			// At either end the pane stays where it stopped.
			if (scrollPos >= maxX || scrollPos <= 0) return;
			Array<Actor> children = content.getChildren();
			if (children.size > 0) {
				float x = 0;
				float width = 0;
				for (Actor child : children) {
					x = child.getX();
					width = child.getWidth();
					
					if (scrollPos < (x + width * 0.5))
						break;
				}

				// With pageWidth 400, child x 600 and width 200, the target is 600 - (400 - 200) /
				// 2 = 500, then clamped to 0..maxX. If no child qualifies, the last child is used.
				setScrollX(MathUtils.clamp(x - (pageWidth - width) / 2,
						0, maxX));
			}
		} else if (isPanning() || isDragging() || isFlinging()) {
			wasScrolling = true;
		}
	}

	@Override
	public final void setWidth(float width) {	    
		super.setWidth(width);
	}
}
