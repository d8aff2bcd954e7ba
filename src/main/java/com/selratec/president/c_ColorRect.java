/*
 * Draws a rectangle whose colour is its base RGB plus one offset, m_curDelta, added to all three
 * channels; p_start sets the offset just under m_delta, and each p_update call lowers it until it
 * stops at zero.
 */
package com.selratec.president;

class c_ColorRect {
	float m_x;
	float m_y;
	float m_baseR;
	float m_curDelta;
	float m_baseG;
	float m_baseB;
	int m_w;
	int m_h;
	float m_dir;
	float m_delta;
	float m_speed;

	c_ColorRect() {
		m_x	=0.0f;
		m_y	=0.0f;
		m_baseR	=0.0f;
		m_curDelta	=0.0f;
		m_baseG	=0.0f;
		m_baseB	=0.0f;
		m_w=0;
		m_h=0;
		m_dir	=0.0f;
		m_delta	=0.0f;
		m_speed	=0.0f;
	}

	public final c_ColorRect m_ColorRect_new(float t_x,float t_y,int t_w,int t_h,int t_r,int t_g,
			int t_b,float t_delta,float t_spd) {
		m_x=t_x;
		m_y=t_y;
		m_w=t_w;
		m_h=t_h;
		m_baseR=(float)t_r;
		m_baseG=(float)t_g;
		m_baseB=(float)t_b;
		m_delta=t_delta;
		m_curDelta=0.0f;
		m_dir=0.0f;
		m_speed=t_spd;
		return this;
	}

	public final c_ColorRect m_ColorRect_new2() {
		return this;
	}

	public final int p_setPos2(float t_x,float t_y) {
		m_x=t_x;
		m_y=t_y;
		return 0;
	}

	public final int p_draw() {
		c_IGGraph.m_setColor((int)(m_baseR+m_curDelta),(int)(m_baseG+m_curDelta),(int)(m_baseB+m_curDelta));
		c_IGGraph.m_drawRect(m_x,m_y,(float)(m_w),(float)(m_h));
		// Restores white so later draws are not tinted by this rectangle's colour.
		c_IGGraph.m_setColor(255,255,255);
		return 0;
	}

	public final int p_start() {
		m_dir=-1.0f;
		m_curDelta=m_delta-1.0f;
		return 0;
	}

	public final int p_update() {
		// The step grows as the offset falls away from m_delta: with m_delta 40 and m_speed 0.1,
		// the step is 0.1 at 39 and 2.0 at 20.
		float t_inc=m_speed*(m_delta-m_curDelta);
		m_curDelta=m_curDelta+t_inc*m_dir;
		if(m_curDelta>=m_delta-0.05f) {
			m_dir=-m_dir;
		}
		// Snaps to zero and sets m_dir to 0, so later updates add nothing until p_start runs
		// again.
		if(m_curDelta<=0.05f) {
			m_curDelta=0.0f;
			m_dir=0.0f;
		}
		return 0;
	}
}
