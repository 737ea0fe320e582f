/*
 * Reads and writes VersionedParcel fields on an Android Parcel. Each field is framed as an int
 * size, an int field id, then the value. On writing, p starts a field: it finishes the previous
 * one through a(), records the frame start in mOffsets and writes a zero size placeholder. a()
 * later goes back and stores the real size. On reading, i hops from frame to frame using those
 * sizes until it meets the requested id. b makes a child on the same Parcel that starts at the
 * current position and has a prefix two spaces longer.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelSerializer extends VersionedParcel {

    public final Parcel mParcel;
    public final int mStart;
    public final int mEnd;
    public final String mPrefix;
    public final SparseIntArray mOffsets = new SparseIntArray();
    public int mFieldId = -1;
    public int mCurrentField = -1;
    public int mNext = 0;

    public ParcelSerializer(Parcel parcel) {
        // Covers the parcel from its current position up to its data size.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new b.e.a_2<String, Method>(), new b.e.a_2<String, Method>(), new b.e.a_2<String, Class>());
    }

    public ParcelSerializer(Parcel parcel, int start, int end, String prefix, b.e.a_2<String, Method> par, b.e.a_2<String, Method> mar, b.e.a_2<String, Class> cr) {
        super(par, mar, cr);
        mParcel = parcel;
        mStart = start;
        mEnd = end;
        mNext = mStart;
        mPrefix = prefix;
    }

    @Override
    public void a() {
        if (mFieldId >= 0) {
            int dataPos = mOffsets.get(mFieldId);
            int pos = mParcel.dataPosition();
            mParcel.setDataPosition(dataPos);
            // The size is measured from the frame start, so it includes the 8 header bytes. For
            // example, with a frame at 100 and a 4-byte value, the position is 112 and 12 is
            // written.
            mParcel.writeInt(pos - dataPos);
            mParcel.setDataPosition(pos);
        }
    }

    @Override
    public VersionedParcel b() {
        // The child ends at mNext once reading has advanced, and otherwise at the parent's end.
        return new ParcelSerializer(mParcel, mParcel.dataPosition(), mNext == mStart ? mEnd : mNext, mPrefix + "  ", this.a, this.b, this.c);
    }

    @Override
    public boolean f() {
        return mParcel.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int len = mParcel.readInt();
        // The -1 that r writes for a null array reads back as null.
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        mParcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(mParcel);
    }

    @Override
    public boolean i(int fieldId) {
        // Skip ahead field by field until the requested id is reached
        while (true) {
            if (mNext < mEnd) {
                if (mCurrentField == fieldId) {
                    return true;
                }

                // Ids are compared as decimal strings, not as numbers. For example, current 5
                // against sought 3 gives "5" > "3", so it returns false without reading further.
                if (String.valueOf(mCurrentField).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }

                // After the jump, the size and id of the next frame are read, leaving the position
                // at that frame's value. mNext advances past the whole frame, because the size
                // includes its header.
                mParcel.setDataPosition(mNext);
                int size = mParcel.readInt();
                mCurrentField = mParcel.readInt();
                mNext += size;
            } else {
                // At the end, it is a match only if the last frame read has this id.
                return mCurrentField == fieldId;
            }
        }
    }

    @Override
    public int j() {
        return mParcel.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return mParcel.readParcelable(ParcelSerializer.class.getClassLoader());
    }

    @Override
    public String n() {
        return mParcel.readString();
    }

    @Override
    public void p(int fieldId) {
        // On the first call mFieldId is -1, so a() writes nothing.
        a();
        mFieldId = fieldId;
        mOffsets.put(mFieldId, mParcel.dataPosition());
        mParcel.writeInt(0); // Placeholder for the field size, filled in by a()
        mParcel.writeInt(mFieldId);
    }

    @Override
    public void q(boolean val) {
        // f reads any non-zero int as true.
        mParcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void r(byte[] b) {
        if (b != null) {
            mParcel.writeInt(b.length);
            mParcel.writeByteArray(b);
        } else {
            mParcel.writeInt(-1);
        }
    }

    @Override
    public void s(CharSequence val) {
        TextUtils.writeToParcel(val, mParcel, 0);
    }

    @Override
    public void t(int val) {
        mParcel.writeInt(val);
    }

    @Override
    public void u(Parcelable val) {
        mParcel.writeParcelable(val, 0);
    }

    @Override
    public void v(String val) {
        mParcel.writeString(val);
    }
}
