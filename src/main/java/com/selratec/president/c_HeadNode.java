/*
 * Head node whose new instance links to itself both ways, forming an empty ring.
 */
package com.selratec.president;

class c_HeadNode extends c_Node4 {

    public final c_HeadNode m_HeadNode_new() {
        super.m_Node_new2();
        this.m__succ = this;
        this.m__pred = this;
        return this;
    }
}
