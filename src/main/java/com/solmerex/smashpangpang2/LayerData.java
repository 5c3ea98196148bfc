/*
 * Holds one layer of a motion frame, fills it from a packed motion byte array, and draws it. The
 * array keeps a block count at byte 8, and its blocks start at byte 24. Each block has a 4-byte
 * header (record count, attack count, damage count, frame count), then 21-byte image records and
 * 13-byte area records. GetLayerData wraps the frame over the total frame count, finds the block
 * that holds that frame, and scans its records for the wanted layer. Draw applies the layer's
 * alpha, flip, color effect, rotation and scale between SaveConfig and RestoreConfig.
 */
package com.solmerex.smashpangpang2;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiTools;

public class LayerData 
{
	public static final int LAYERTYPE_IMAGE 		= 0x00;
	public static final int LAYERTYPE_ATTACKAREA	= 10;
	public static final int LAYERTYPE_DAMAGEAREA	= 11;
	
	
	public int type;
	public int imagegroupid;
	public int imageid;
	public int x;
	public int y;
	public int w;
	public int h;
	public int flip;
	public int alpha;
	public int coloreffect;
	public int coloreffectvalue;
	public int angle;
	public int reserve;//(관리용)
	/**
	 * Set to the frame total summed over all blocks, so the caller knows the loop length.
	 */
	public int totalframe;//(관리용)
	
	/**
	 * The area fields are filled only from records whose type is not LAYERTYPE_IMAGE.
	 */
	public int area_x;
	public int area_y;
	public int area_z;
	public int area_dx;
	public int area_dy;
	public int area_dz;


	/**
	 * Finds the targetlayerid-th record (counting from 0) among those whose type equals layertype,
	 * because laycount counts only those records. Returns targetlayerid+1 on a match, so the
	 * caller can ask for the next layer. Returns -1 on null data, a zero frame total or no match;
	 * data.type is overwritten by every record scanned.
	 */
	public static int GetLayerData(LayerData data, byte[] motiondata, int frame, int targetlayerid, int layertype) 
	{
		if(motiondata==null)
			return -1;
		
		int layercount = WipiTools.GetIntFromByteArray(motiondata, 8);
		
		int read=24;
		int totalframe=0;
		
		for(int layeridx=0; layeridx<layercount; layeridx++)
		{
			int imagelayercount = motiondata[read+0];
			int attackcount = motiondata[read+1];
			int damagecount = motiondata[read+2];
			int framecount = motiondata[read+3];
			totalframe += framecount;
			// Skips a block. For example, counts 5, 1, 1 give 4 + 3*21 + 2*13 = 93 bytes.
			read+= 4 + (imagelayercount-attackcount-damagecount)*21 + attackcount*13 + damagecount*13;
		}
		
		if(totalframe<=0)
			return -1;
		// With totalframe 10, frame 23 becomes 3. A negative frame stays negative, never matches,
		// and ends in -1.
		frame = frame%totalframe;		// 루핑
		
		int frameread=0;
		read=24;
		for(int layeridx=0; layeridx<layercount; layeridx++)
		{
			int imagelayercount = motiondata[read+0];
			int attackcount = motiondata[read+1];
			int damagecount = motiondata[read+2];
			int framecount = motiondata[read+3];
			// One block's records serve framecount frames in a row. With blocks of 2 and 3 frames,
			// frame 3 falls in the second block.
			for(int frameidx=0; frameidx<framecount; frameidx++)
			{
				if(frameread==frame)
				{
					read+=4;
                    boolean bfind=false;
                    int laycount=0;
					for(int imageidx=0; imageidx<imagelayercount; imageidx++)
					{
						data.type = motiondata[read+0];
						if(data.type==LAYERTYPE_IMAGE)
						{
							// Image record layout: flip at +1, then shorts for group, id, x, y, w,
							// h, unsigned bytes for alpha and color effect at +14 to +16, and
							// shorts for angle and reserve.
							if(laycount>=targetlayerid && layertype==data.type)
							{
		                        bfind=true;
		                        
		                        data.flip 			= motiondata[read+1];
		                        data.imagegroupid 	= WipiTools.GetShortFromByteArray(motiondata, read+2);
		                        data.imageid 		= WipiTools.GetShortFromByteArray(motiondata, read+4);
		                        data.x 				= WipiTools.GetShortFromByteArray(motiondata, read+6);
		                        data.y 				= WipiTools.GetShortFromByteArray(motiondata, read+8);
		                        data.w 				= WipiTools.GetShortFromByteArray(motiondata, read+10);
		                        data.h 				= WipiTools.GetShortFromByteArray(motiondata, read+12);
		                        data.alpha 			= WipiTools.GetUByte(motiondata[read+14]);
		                        data.coloreffect 	= WipiTools.GetUByte(motiondata[read+15]);
		                        data.coloreffectvalue= WipiTools.GetUByte(motiondata[read+16]);
		                        data.angle 			= WipiTools.GetShortFromByteArray(motiondata, read+17);
		                        data.reserve 		= WipiTools.GetShortFromByteArray(motiondata, read+19);
		                        data.totalframe = totalframe;
		                        
								break;
							}
							if(layertype==data.type)
								laycount++;
							read += 21;
						}
						else
						{
							if(laycount>=targetlayerid && layertype==data.type)
							{
								bfind=true;
		                        
		                        data.area_x 	= WipiTools.GetShortFromByteArray(motiondata, read+1);
		                        data.area_y 	= WipiTools.GetShortFromByteArray(motiondata, read+3);
		                        data.area_z 	= WipiTools.GetShortFromByteArray(motiondata, read+5);
		                        data.area_dx 	= WipiTools.GetShortFromByteArray(motiondata, read+7);
		                        data.area_dy 	= WipiTools.GetShortFromByteArray(motiondata, read+9);
		                        data.area_dz 	= WipiTools.GetShortFromByteArray(motiondata, read+11);
								break;
							}
							if(layertype==data.type)
								laycount++;
							read += 13;
						}
					}
                    if(bfind)
                    	return targetlayerid+1;
                    else
                    	return -1;
				}
				else
				{
					frameread++;
				}
			}
			// Steps over this block's header and records, with the same size formula as the first
			// pass.
			read+=4;
			read += (imagelayercount-attackcount-damagecount)*21 + (attackcount) * 13 + (damagecount) * 13;			
		}
		return -1;
	}

	/**
	 * Same as the float overload with z fixed at 0.
	 */
	public static void Draw(Gl2dDraw gl, int x, int y, LayerData layerdata, int flip, int mirror, int scale, int alpha, float angleX, int damagetype)
	{
		Draw(gl, x, y, 0.0f, layerdata, flip, mirror, scale, alpha, angleX, damagetype);
	}
	
	public static void Draw(Gl2dDraw gl, float x, float y, float z, LayerData layerdata, int flip, int mirror, int scale, int alpha, float angleX, int damagetype)
	{
		gl.SaveConfig();

		float draw_x,draw_y;			// 특별히 하는게 없으면, 이렇게 그려지면 된다.
		// scale is a percentage computed in int before the float store: w 33 at scale 50 gives 16.
		float width = layerdata.w * scale/100;
		float height = layerdata.h * scale/100;
		
		// The caller's alpha scales the layer's alpha: 128 with a layer alpha of 128 gives 64.
		int thisalpha=alpha*layerdata.alpha/255;

		gl.SetAlpha(thisalpha);

		int flip_h=0;
		int flip_v=0;
		// Bit 0 of flip means horizontal and bit 1 means vertical.
		if( (layerdata.flip&1) == 1)
			flip_h=1;
		if( (layerdata.flip&2) == 2)
			flip_v=1;	

		if(flip_h==1)
			gl.SetFlipH();
		if(flip_v==1)
			gl.SetFlipV();
		

		if(layerdata.coloreffect>0)
		{
			gl.SetColorEffect(layerdata.coloreffect);
		}
		
		// When mirrored, the x offset is negated and the width subtracted, and the horizontal flip
		// is toggled. x 100, layer x 20, width 30 at scale 100 draws at 50.
		if(mirror==0)
			draw_x = x + (layerdata.x * scale/100);
		else
		{
			if( (layerdata.flip&1) == 1)
				gl.ResetFlipH();
			else
				gl.SetFlipH();
			draw_x = x - (layerdata.x * scale/100) - width;
		}
		draw_y = y + (layerdata.y * scale/100);
		
		// The caller's angle adds to the layer's, and rotation is set only when the sum is
		// nonzero.
		float angle = angleX+layerdata.angle;
		if(angle!=0.0f)
		{
			gl.SetRotate(angle);
		}

		Gl2dImage destimg=null;
		
		destimg.SetZ(z);
		
		// Draws the source region 0,0,w,h stretched to the scaled width and height.
		gl.DrawImageScale(destimg, (int)draw_x, (int)draw_y, (int)width, (int)height, 0, 0, 0, layerdata.w, layerdata.h);

		// Undoes alpha, flip, color and rotation, so the next draw starts from the saved state.
		gl.RestoreConfig();
	}	
}
