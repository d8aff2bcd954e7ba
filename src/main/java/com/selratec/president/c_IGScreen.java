/*
 * Base screen whose load, update, render, back and close hooks do nothing and return 0; only
 * p_OnLoad records that loading took place.
 */
package com.selratec.president;

class c_IGScreen extends Object{
	boolean m_loaded;
	int m_igsstate;
	public c_IGScreen(){
		m_loaded=false;
		m_igsstate=0;
	}
	public final c_IGScreen m_IGScreen_new(){
		return this;
	}
	public int p_OnLoad(){
		m_loaded=true;
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnClose(){
		return 0;
	}
}
