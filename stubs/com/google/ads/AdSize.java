package com.google.ads;

/**
 * Stand-in for the old AdMob SDK's banner size (stubs/ is not the real SDK; no ad service is
 * reached). Sizes are in dp.
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	/**
	 * Private here; the SDK's constructor is public.
	 */
	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
