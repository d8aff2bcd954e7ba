/*
 * Tree node keyed by a String that holds a c_PackedData; m_Node_new sets key, value, color and
 * parent, and the child links stay null.
 */
package com.selratec.president;

class c_Node3 extends Object
{
	String m_key;
	c_Node3 m_right;
	c_Node3 m_left;
	c_PackedData m_value;
	int m_color;
	c_Node3 m_parent;
	public c_Node3()
	{
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node3 m_Node_new(String t_key,c_PackedData t_value,int t_color,c_Node3 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node3 m_Node_new2(){
		return this;
	}
}
