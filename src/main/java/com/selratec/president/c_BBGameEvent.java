/*
 * Declares an empty class with no fields or methods.
 */
package com.selratec.president;

class c_BBGameEvent {
}
