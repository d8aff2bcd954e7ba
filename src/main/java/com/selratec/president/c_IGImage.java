/*
 * Thin holder for an engine image that forwards size queries and discarding to it.
 */
package com.selratec.president;

class c_IGImage extends Object{
	c_Image m_image;
	public c_IGImage(){
		m_image=null;
	}
	public final c_IGImage m_IGImage_new(c_Image t_image){
		m_image=t_image;
		return this;
	}
	public final int p_width(){
		return m_image.p_Width();
	}
	public final int p_height(){
		return m_image.p_Height();
	}
	public final int p_Discard(){
		m_image.p_Discard();
		return 0;
	}
}
