package app.memory;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * Out parameter for a native pointer (void **): the library writes the address of the data it
 * allocated, and getValue() returns it.
 */
public class DataBuffer extends SizedMemoryPointer
{
    public DataBuffer()
    {
        super(Native.POINTER_SIZE);
    }

    public Pointer getValue()
    {
        return getPointer().getPointer(0);
    }
}
