/*
 * Doubly linked list node carrying a c_Arrow.
 */
package com.selratec.president;

class c_Node4 extends Object
{
	c_Node4 m__succ;
	c_Node4 m__pred;
	c_Arrow m__data;
	public c_Node4()
	{
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * Splices this node between t_pred and t_succ by pointing both neighbours at it, so neither
	 * may be null.
	 */
	public final c_Node4 m_Node_new(c_Node4 t_succ,c_Node4 t_pred,c_Arrow t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		t_succ.m__pred=this;
		m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	/**
	 * Joins the two neighbours to each other; this node's own links are left as they were.
	 */
	public final int p_Remove3(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
	public final c_Node4 m_Node_new2(){
		return this;
	}
}
