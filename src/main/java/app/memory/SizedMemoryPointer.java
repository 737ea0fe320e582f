/*
 * Gives each subclass instance its own newly allocated JNA native Memory block of the given size
 * in bytes.
 */
package app.memory;

import com.sun.jna.Memory;
import com.sun.jna.PointerType;

public abstract class SizedMemoryPointer extends PointerType
{
    public SizedMemoryPointer(int size)
    {
        setPointer(new Memory(size));
    }
}
