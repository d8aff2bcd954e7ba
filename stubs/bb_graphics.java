// Stand-in for the engine's translated graphics module (mojo.graphics): the context, matrix stack, colour/alpha/blend/scissor state, image loading and drawing on gxtkGraphics.
package com.selratec.president;

import android.graphics.Bitmap;

class bb_graphics{
	static c_GraphicsContext g_context;
	static gxtkGraphics g_renderDevice;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_renderDevice=t_dev;
		g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
		return 0;
	}
	public static int g_SetFont(c_Font t_font){
		g_context.m_font=t_font;
		return 0;
	}
	public static int g_BeginRender(){
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	public static int g_EndRender(){
		return 0;
	}
	/**
	 * t_flags and c_Image.m_DefaultFlags are ignored, so MidHandle never centres the handle as it
	 * does in mojo. The handle stays at the top-left until p_SetHandle moves it.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		Bitmap t_surface=g_renderDevice.LoadSurface(t_path);
		return t_surface!=null ? (new c_Image()).m_Image_new(t_surface,t_surface.getWidth()/t_frameCount,t_surface.getHeight(),t_frameCount) : null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		Bitmap t_surface=g_renderDevice.LoadSurface(t_path);
		return t_surface!=null ? (new c_Image()).m_Image_new(t_surface,t_frameWidth,t_frameHeight,t_frameCount) : null;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		t_c.m_ix=t_ix;
		t_c.m_iy=t_iy;
		t_c.m_jx=t_jx;
		t_c.m_jy=t_jy;
		t_c.m_tx=t_tx;
		t_c.m_ty=t_ty;
		t_c.m_tformed=t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f ? 1 : 0;
		t_c.m_matDirty=1;
		return 0;
	}
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		return g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		int t_sp=t_c.m_matrixSp;
		t_c.m_matrixStack[t_sp+0]=t_c.m_ix;
		t_c.m_matrixStack[t_sp+1]=t_c.m_iy;
		t_c.m_matrixStack[t_sp+2]=t_c.m_jx;
		t_c.m_matrixStack[t_sp+3]=t_c.m_jy;
		t_c.m_matrixStack[t_sp+4]=t_c.m_tx;
		t_c.m_matrixStack[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		float[] t_m=g_context.m_matrixStack;
		int t_sp=g_context.m_matrixSp-6;
		g_SetMatrix(t_m[t_sp+0],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Rotate(float t_angle){
		float t_cos=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_sin=(float)Math.sin(t_angle*bb_std_lang.D2R);
		return g_Transform(t_cos,-t_sin,t_sin,t_cos,0.0f,0.0f);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		g_renderDevice.SetBlend(t_blend);
		return 0;
	}
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		g_renderDevice.SetScissor(t_x,t_y,t_width,t_height);
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		g_renderDevice.DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImage(t_image,0.0f,0.0f,t_frame);
		g_PopMatrix();
		return 0;
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_context.p_Validate();
		g_renderDevice.DrawSurface(t_image.m_surface,-t_image.m_tx,-t_image.m_ty,t_f.m_x+t_srcX,t_f.m_y+t_srcY,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
}
