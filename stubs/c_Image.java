// Stand-in for the engine's translated image class (mojo.graphics Image): a surface, its frames and its handle.
package com.selratec.president;

import android.graphics.Bitmap;

class c_Image{
	static int m_DefaultFlags;
	Bitmap m_surface;
	int m_width;
	int m_height;
	c_Frame[] m_frames;
	float m_tx;
	float m_ty;
	public final c_Image m_Image_new(Bitmap t_surface,int t_width,int t_height,int t_count){
		m_surface=t_surface;
		m_width=t_width;
		m_height=t_height;
		m_frames=new c_Frame[t_count];
		int t_cols=Math.max(1,t_surface.getWidth()/t_width);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i%t_cols*t_width,t_i/t_cols*t_height);
		}
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
	public final int p_Discard(){
		if(m_surface!=null){
			m_surface.recycle();
			m_surface=null;
		}
		return 0;
	}
}
