/*
 * Builds one falling block. Its size comes from the stage pattern's next burst, and it is drawn as
 * a soft point light tinted by which of three columns its x falls in. It also gets a dynamic Box2D
 * body placed at ten times its light position.
 */
package com.ralvatia.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.ralvatia.pattern.StagePattern;
import box2dLight.PointLight;
import box2dLight.RayHandler;

public final class PhysicsBlock {
	float size;
	Vector2 position;
	PointLight sprite;
	Body body;
	
	public PhysicsBlock(StagePattern stage, Vector2 position, RayHandler backdrop, World world, boolean centered) {
		size = stage.nextBurst();
		
		// Stored by reference, so the gap shift below also changes the caller's Vector2.
		this.position = position;
		
		// Blocks falling into a gap between columns are moved into the column to the left and raised.
		if (centered == false && position.x > 145 && position.x < 175)
			{ position.x = MathUtils.random(1, 145); position.y += 50; }
		else if (centered == false && position.x > 305 && position.x < 335)
			{ position.x = MathUtils.random(175, 305); position.y += 50; }
		
		// Color bands: red for x up to 145, green up to 305, blue beyond; after the shift above, a
		// block at x 160 lands in the red band with y raised by 50.
		sprite = new PointLight(backdrop, 10, Color.WHITE, 10f, position.x, position.y);
		if (position.x <= 145) sprite.setColor(Color.RED);
		else if (position.x <= 305) sprite.setColor(Color.GREEN);
		else sprite.setColor(Color.BLUE);
		
		sprite.setSoft(true);
		
	    BodyDef bodyDef = new BodyDef();
	    bodyDef.type = BodyDef.BodyType.DynamicBody;
	    // Body coordinates are the light's coordinates times 10; the box below is 15 by 15 units,
	    // since setAsBox takes half sizes.
	    bodyDef.position.set(position.x * 10, position.y * 10);
	    body = world.createBody(bodyDef);
	    PolygonShape pShape = new PolygonShape();
	    pShape.setAsBox(7.5f, 7.5f);
	    FixtureDef fixtureDef = new FixtureDef();
	    fixtureDef.shape = pShape;
	    fixtureDef.density = 1;
	    // Restitution 1 gives full bounces with no loss of speed.
	    fixtureDef.restitution = 1;
	    // Category 2 with mask 4 lets blocks collide only with fixtures whose category has bit 4
	    // set, and never with each other.
	    fixtureDef.filter.categoryBits = 2;
	    fixtureDef.filter.maskBits = 4;
	    body.createFixture(fixtureDef);
	    // Box2D copies the shape into the fixture, so the shape can be freed right after.
	    pShape.dispose();
	}
}
