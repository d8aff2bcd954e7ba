/*
 * Common base for the stream read and write errors. It is thrown as a ThrowableObject and records
 * the stream that failed in m__stream.
 */
package com.selratec.president;

abstract class c_StreamError extends ThrowableObject {
    c_Stream m__stream;

    c_StreamError() {
        this.m__stream = null;
    }

    public final c_StreamError m_StreamError_new(c_Stream p_stream) {
        this.m__stream = p_stream;
        return this;
    }

    public final c_StreamError m_StreamError_new2() {
        return this;
    }
}
