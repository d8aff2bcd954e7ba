// Stand-in for the engine's translated map class (monkey.map Map<String,PackedData>): a binary search tree over c_Node3.
package com.selratec.president;

abstract class c_Map3{
	c_Node3 m_root;
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
	/**
	 * Unlike monkey's red-black Map, this tree is never rebalanced after an insert.
	 */
	public final boolean p_Set2(String t_key,c_PackedData t_value){
		c_Node3 t_node=m_root;
		c_Node3 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp==0){
				t_node.m_value=t_value;
				return false;
			}
			t_node=t_cmp>0 ? t_node.m_right : t_node.m_left;
		}
		t_node=(new c_Node3()).m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else{
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
		}
		return true;
	}
	public final c_PackedData p_Get(String t_key){
		c_Node3 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp==0){
				return t_node.m_value;
			}
			t_node=t_cmp>0 ? t_node.m_right : t_node.m_left;
		}
		return null;
	}
	public final int p_Clear(){
		m_root=null;
		return 0;
	}
}
