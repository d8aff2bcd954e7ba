/*
 * Holds a file name, an x, y, w, h rectangle and an x/y offset; all start empty or zero, and
 * m_PackedData_new changes none of them.
 */
package com.selratec.president;

class c_PackedData extends Object
{
	String m_file;
	int m_x;
	int m_y;
	int m_w;
	int m_h;
	int m_offsetX;
	int m_offsetY;
	public c_PackedData()
	{
		m_file="";
		m_x=0;
		m_y=0;
		m_w=0;
		m_h=0;
		m_offsetX=0;
		m_offsetY=0;
	}
	public final c_PackedData m_PackedData_new(){
		return this;
	}
}
