/*
 * A decision that also carries a description text, which is empty by default.
 */
package com.selratec.president;

class c_News extends c_Decision{
	String m_description="";
	public final c_News m_News_new(int t_id,String t_name){
		super.m_Decision_new(t_id,t_name);
		return this;
	}
}
