package com.seltavik.game.ev.utility;

/**
 * libGDX's Timer: it runs from creation, and its tasks run on the render thread.
 */
public class Timer extends com.badlogic.gdx.utils.Timer {
}
