// The desktop start: libGDX's LWJGL3 backend stands in for the phone on machines that have none,
// running the real WaveJumpGame in a 480x800 window with DesktopServices as its platform.
package com.ralvatia.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ralvatia.core.WaveJumpGame;

public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Wave Jump");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new WaveJumpGame(new DesktopServices()), config);
    }
}
