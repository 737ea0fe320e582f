package app.memory;

/**
 * Out parameter for one native int (int *).
 */
public class IntDataBuffer extends SizedMemoryPointer
{
    public IntDataBuffer()
    {
        super(4);
    }
}
