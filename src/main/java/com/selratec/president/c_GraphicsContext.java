/*
 * Holds the current drawing state: fonts, color, alpha, blend mode, scissor rectangle and a 2D
 * affine matrix. A dirty flag lets p_Validate send the matrix to the render device only when it
 * has changed.
 */
package com.selratec.president;

class c_GraphicsContext
{
	c_Font m_defaultFont=null;
	c_Font m_font=null;
	int m_matrixSp=0;
	/**
	 * ix, iy, jx and jy start as the identity transform, with zero translation.
	 */
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_tformed=0;
	int m_matDirty=0;
	float m_color_r=.0f;
	float m_color_g=.0f;
	float m_color_b=.0f;
	float m_alpha=.0f;
	int m_blend=0;
	float m_scissor_x=0.0f;
	float m_scissor_y=0.0f;
	float m_scissor_width=0.0f;
	float m_scissor_height=0.0f;
	float[] m_matrixStack=new float[192];
	/**
	 * Reads the matrix from the global bb_graphics.g_context rather than from this instance, and
	 * clears the flag after sending it.
	 */
	public final int p_Validate()
	{
		if(m_matDirty!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
	public final c_GraphicsContext m_GraphicsContext_new()
	{
		return this;
	}
}
