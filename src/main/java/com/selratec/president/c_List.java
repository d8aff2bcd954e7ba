/*
 * Holds c_Arrow items in a circular doubly linked list whose head node is a sentinel. An empty
 * list has the head linked to itself, and every traversal stops when it returns to the head.
 */
package com.selratec.president;

class c_List{
	c_Node4 m__head;
	public c_List(){
		m__head=(new c_HeadNode().m_HeadNode_new());
	}

	/**
	 * Passes the head and its predecessor to the new node, placing it last.
	 */
	public final c_Node4 p_AddLast(c_Arrow t_data){
		return new c_Node4().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(c_Arrow[] t_data){
		int t_i=0;
		while(t_i<bb_std_lang.length(t_data)){
			c_Arrow t_item=t_data[t_i];
			t_i=t_i+1;
			p_AddLast(t_item);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node4 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final int p_RemoveEach(c_Arrow t_value){
		c_Node4 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved first, because removing the node may unlink it.
			c_Node4 t_succ=t_node.m__succ;
			if(p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove2(c_Arrow t_value){
		p_RemoveEach(t_value);
	}
	public final c_List m_List_new(){
		return this;
	}
	/**
	 * Matching is by reference, so only occurrences of that same object are removed.
	 */
	public final boolean p_Equals(c_Arrow t_lhs,c_Arrow t_rhs){
		return t_lhs==t_rhs;
	}
}
