/*
 * Walks a c_List's linked nodes from the node after the head sentinel until it comes back to the
 * head, yielding each node's c_Arrow.
 */
package com.selratec.president;

class c_Enumerator2
{
	c_List m__list=null;
	c_Node4 m__curr=null;
	public final c_Enumerator2 m_Enumerator_new(c_List t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// skip nodes that were removed from the list
		do{
			// A node whose successor no longer points back to it is treated as unlinked and
			// skipped.
			if(m__curr.m__succ.m__pred!=m__curr){
				m__curr=m__curr.m__succ;
			}else{
				break;
			}
		}while(!(false));
		return m__curr!=m__list.m__head;
	}
	public final c_Arrow p_NextObject(){
		c_Arrow t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
}
