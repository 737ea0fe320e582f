package app.memory;

/**
 * Out parameter for one native float (float *).
 */
public class FloatDataBuffer extends SizedMemoryPointer
{
    public FloatDataBuffer()
    {
        super(4);
    }
}
