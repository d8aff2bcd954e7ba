// Stand-in for the AutoFit-style virtual resolution module: fits the virtual display on the device, letterboxed, and maps the mouse into it.
package com.selratec.president;

class bb_autofit{
	static float g_vwidth;
	static float g_vheight;
	static float g_scale;
	static float g_offsetX;
	static float g_offsetY;
	/**
	 * t_zoom is ignored in this stub, so no zoom is applied, unlike AutoFit.
	 */
	public static int g_SetVirtualDisplay(int t_width,int t_height,float t_zoom){
		g_vwidth=(float)(t_width);
		g_vheight=(float)(t_height);
		return 0;
	}
	public static int g_Fit(){
		float t_dw=(float)(bb_app.g_DeviceWidth());
		float t_dh=(float)(bb_app.g_DeviceHeight());
		g_scale=Math.min(t_dw/g_vwidth,t_dh/g_vheight);
		g_offsetX=(t_dw-g_vwidth*g_scale)*0.5f;
		g_offsetY=(t_dh-g_vheight*g_scale)*0.5f;
		return 0;
	}
	/**
	 * Both flags are ignored, and the borders are always cleared black.
	 */
	public static int g_UpdateVirtualDisplay(boolean t_zoomBorders,boolean t_keepBorders){
		g_Fit();
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetScissor(g_offsetX,g_offsetY,g_vwidth*g_scale,g_vheight*g_scale);
		bb_graphics.g_Translate(g_offsetX,g_offsetY);
		bb_graphics.g_Scale(g_scale,g_scale);
		return 0;
	}
	public static float g_VDeviceWidth(){
		return g_vwidth;
	}
	public static float g_VDeviceHeight(){
		return g_vheight;
	}
	public static float g_VMouseX(boolean t_limit){
		g_Fit();
		float t_x=(bb_input.g_MouseX()-g_offsetX)/g_scale;
		return t_limit ? Math.max(0.0f,Math.min(g_vwidth,t_x)) : t_x;
	}
	public static float g_VMouseY(boolean t_limit){
		g_Fit();
		float t_y=(bb_input.g_MouseY()-g_offsetY)/g_scale;
		return t_limit ? Math.max(0.0f,Math.min(g_vheight,t_y)) : t_y;
	}
}
