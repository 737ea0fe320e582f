package app.memory;

/**
 * Out parameter for one native int64_t (int64_t *).
 */
public class LongDataBuffer extends SizedMemoryPointer
{
    public LongDataBuffer()
    {
        super(8);
    }
}
