/*
 * Pairs an int type tag with a JNA union that holds an int, a reference to an ObjectInfo2 record
 * or a reference to a device property. The pair mirrors a native event record.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.Union;

import java.util.Arrays;
import java.util.List;

public class PtpEventPointer extends Structure {

    // these types must be mapped the same in native code
    public int    type;
    /**
     * This union follows type in the layout, and its size is that of its largest member.
     */
    public PtpValueUnion value;

    public PtpEventPointer() {
        super();
    }

    @Override
    public List<String> getFieldOrder() {
        return Arrays.asList("type", "value");
    }

    public static class PtpValueUnion extends Union
    {
        public int intValue;
        public ObjectInfo2.ByReference newObject;
        public DeviceProperty.DevicePropertyByReference property;

        public PtpValueUnion() {
            super();
        }

        public PtpValueUnion (int i)
        {
            super();
            intValue = i;
            // setType picks which union member JNA writes to native memory. Each typed constructor
            // selects the member it just set, so only that member is transferred.
            setType( int.class );
        }

        public PtpValueUnion(ObjectInfo2.ByReference oi)
        {
            super();
            newObject = oi;
            setType( ObjectInfo2.ByReference.class );
        }

        public PtpValueUnion(DeviceProperty.DevicePropertyByReference p)
        {
            super();
            property = p;
            setType( DeviceProperty.DevicePropertyByReference.class );
        }

        public PtpValueUnion(Pointer p)
        {
            super(p);
        }
    }

    public PtpEventPointer(int t, PtpValueUnion vu)
    {
        type = t;
        value = vu;
    }

    public PtpEventPointer(Pointer p) { super(p); }
}
