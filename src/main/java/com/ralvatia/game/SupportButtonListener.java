package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;

/**
 * The screen argument is not stored; every change event only forwards to the platform services
 * showInterstitial.
 */
final class SupportButtonListener extends ChangeListener {
    SupportButtonListener(OptionsScreen screen) {
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        WaveJumpGame.getPlatformServices().showInterstitial();
    }
}
