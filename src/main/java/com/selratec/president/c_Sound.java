/*
 * Holds one platform sample, set through m_Sound_new. m_Sound_new2 leaves the sample null.
 */
package com.selratec.president;

class c_Sound {
    gxtkSample m_sample;

    c_Sound() {
        this.m_sample = null;
    }

    public final c_Sound m_Sound_new(gxtkSample p_sample) {
        this.m_sample = p_sample;
        return this;
    }

    public final c_Sound m_Sound_new2() {
        return this;
    }
}
