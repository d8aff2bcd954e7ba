// Stand-in for the engine's Java throwable base (ThrowableObject): an unchecked exception.
package com.selratec.president;

class ThrowableObject extends RuntimeException{
}
