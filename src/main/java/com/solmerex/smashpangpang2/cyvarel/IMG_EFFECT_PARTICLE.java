/*
 * Four ascending positions for particle images, two star then two light, so LIGHT1 at 20709 is
 * offset[2], not offset[0].
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_EFFECT_PARTICLE{
	//偏移量
	public final static int offset[] = new int[]{0, 9645, 20709, 26234};
	//资源寻址id
	public final static int IMG_EFFECT_PARTICLE_STAR1 = 0;
	public final static int IMG_EFFECT_PARTICLE_STAR2 = 9645;
	public final static int IMG_EFFECT_PARTICLE_LIGHT1 = 20709;
	public final static int IMG_EFFECT_PARTICLE_LIGHT2 = 26234;
}
