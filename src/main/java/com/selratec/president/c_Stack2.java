/*
 * Growable array stack of data buffers with push, enumeration and explicit resizing.
 * c_Stream.p_ReadAll2 uses it to collect full read chunks and then walks them through
 * p_ObjectEnumerator. m_NIL is the static value written into slots that are no longer live.
 */
package com.selratec.president;

class c_Stack2 {
    /**
     * m_NIL is never assigned in this class. Cleared slots hold whatever it holds when they are
     * cleared.
     */
    static c_DataBuffer m_NIL;
    c_DataBuffer[] m_data;
    int m_length;

    c_Stack2() {
        this.m_data = new c_DataBuffer[0];
        this.m_length = 0;
    }

    public final c_Stack2 m_Stack_new() {
        return this;
    }

    public final c_Stack2 m_Stack_new2(c_DataBuffer[] p_data) {
        this.m_data = (c_DataBuffer[])bb_std_lang.sliceArray(p_data, 0);
        this.m_length = bb_std_lang.length(p_data);
        return this;
    }

    public final void p_Push4(c_DataBuffer p_value) {
        if(this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_DataBuffer[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DataBuffer.class);
        }
        this.m_data[this.m_length] = p_value;
        this.m_length += 1;
    }

    public final void p_Push5(c_DataBuffer[] p_values, int p_offset, int p_count) {
        for(int i = 0; i < p_count; i = i + 1) {
            p_Push4(p_values[p_offset + i]);
        }
    }

    public final void p_Push6(c_DataBuffer[] p_values, int p_offset) {
        p_Push5(p_values, p_offset, bb_std_lang.length(p_values) - p_offset);
    }

    public final c_Enumerator p_ObjectEnumerator() {
        return new c_Enumerator().m_Enumerator_new(this);
    }

    public final void p_Length(int p_newlength) {
        if(p_newlength < this.m_length) {
            // When shrinking, the dropped slots are overwritten with m_NIL so the stack no longer
            // keeps their buffers.
            for(int i = p_newlength; i < this.m_length; i = i + 1) {
                this.m_data[i] = m_NIL;
            }
        } else {
            if(p_newlength > bb_std_lang.length(this.m_data)) {
                // When growing past capacity, the new capacity is the larger of the usual growth
                // and the requested length. For example, length 3 asked for 50 gives max(16, 50) =
                // 50. Slots between the old and new length keep whatever the array holds.
                this.m_data = (c_DataBuffer[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, p_newlength), c_DataBuffer.class);
            }
        }
        this.m_length = p_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }
}
