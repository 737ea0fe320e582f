package app.memory;

/**
 * Out parameter for one native short (short *).
 */
public class ShortDataBuffer extends SizedMemoryPointer
{
    public ShortDataBuffer()
    {
        super(2);
    }
}
