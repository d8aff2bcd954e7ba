/*
 * Tree node keyed by an int that holds a c_Glyph, with parent and child links and a color;
 * m_Node_new sets key, value, color and parent, and leaves the children null.
 */
package com.selratec.president;

class c_Node extends Object
{
	int m_key;
	c_Node m_right;
	c_Node m_left;
	c_Glyph m_value;
	int m_color;
	c_Node m_parent;
	public c_Node()
	{
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node m_Node_new(int t_key,c_Glyph t_value,int t_color,c_Node t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node m_Node_new2(){
		return this;
	}
}
