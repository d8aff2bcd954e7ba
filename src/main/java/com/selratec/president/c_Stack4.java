/*
 * Growable array stack of effects with push, pop, resizing and clearing. Live items sit at
 * m_data[0..m_length-1], and every slot that leaves the live range is overwritten with the static
 * m_NIL.
 */
package com.selratec.president;

class c_Stack4 {
    static c_Effect m_NIL;
    c_Effect[] m_data;
    int m_length;

    c_Stack4() {
        this.m_data = new c_Effect[0];
        this.m_length = 0;
    }

    public final c_Stack4 m_Stack_new() {
        return this;
    }

    public final c_Stack4 m_Stack_new2(c_Effect[] p_data) {
        this.m_data = (c_Effect[])bb_std_lang.sliceArray(p_data, 0);
        this.m_length = bb_std_lang.length(p_data);
        return this;
    }

    public final void p_Push10(c_Effect p_value) {
        if(this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_Effect[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_Effect.class);
        }
        this.m_data[this.m_length] = p_value;
        this.m_length += 1;
    }

    /**
     * Pushes p_count items starting at p_offset, one p_Push10 at a time. Capacity may grow several
     * times during one call.
     */
    public final void p_Push11(c_Effect[] p_values, int p_offset, int p_count) {
        for(int i = 0; i < p_count; i = i + 1) {
            p_Push10(p_values[p_offset + i]);
        }
    }

    public final void p_Push12(c_Effect[] p_values, int p_offset) {
        p_Push11(p_values, p_offset, bb_std_lang.length(p_values) - p_offset);
    }

    public final void p_Length(int p_newlength) {
        // Shrinking overwrites the removed slots. Growing beyond capacity reallocates to at least
        // the requested length.
        if(p_newlength < this.m_length) {
            for(int i = p_newlength; i < this.m_length; i = i + 1) {
                this.m_data[i] = m_NIL;
            }
        } else {
            if(p_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_Effect[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, p_newlength), c_Effect.class);
            }
        }
        this.m_length = p_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }

    public final c_Effect p_Pop() {
        // Callers must check p_Length2() first. On an empty stack m_length would become -1 and the
        // array access would throw.
        this.m_length -= 1;
        c_Effect t_v = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }

    public final void p_Clear() {
        // Only the live slots are reset. The capacity stays allocated, so later pushes reuse the
        // same array.
        for(int i = 0; i < this.m_length; i = i + 1) {
            this.m_data[i] = m_NIL;
        }
        this.m_length = 0;
    }
}
