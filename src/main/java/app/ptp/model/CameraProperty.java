/*
 * Turns camera property descriptors from the native library into CameraProperty values and routes
 * them to holder objects published on EventBus. getSingleProperty fetches a descriptor by code,
 * and parseProperty decodes its names, current value and option list. createPropertyHandler then
 * picks a CameraHolder subtype from the property code and vendor checks, and postProperty
 * publishes it. loadProperties runs this chain for a fixed set of codes plus vendor-specific
 * extras and posts each result sticky. A missing or failed property drops out as null at some
 * step.
 */
package app.ptp.model;

import app.messages.AvailableShotsHolder;
import app.messages.CameraHolder;
import app.messages.CameraHolderA;
import app.messages.CameraHolderB;
import app.messages.CameraHolderD;
import app.messages.CameraHolderE;
import app.messages.CameraHolderF;
import app.messages.CameraHolderG;
import app.messages.CameraHolderH;
import app.messages.CameraHolderI;
import app.messages.CameraHolderK;
import app.messages.CameraHolderL;
import app.messages.CameraHolderM;
import app.messages.CameraHolderN;
import app.messages.CameraHolderO;
import app.messages.CameraHolderP;
import app.messages.CameraHolderQ;
import app.messages.CameraHolderR;
import app.messages.CameraHolderS;
import app.messages.CameraHolderT;
import app.messages.CameraHolderU;
import app.messages.CameraHolderV;
import app.messages.CameraHolderZZ;
import app.messages.FocusState;
import app.messages.MeteringModeHolder;
import app.messages.PropertyD1AFHolder;
import app.messages.PropertyD25DHolder;
import app.messages.SdCardHolder;
import app.messages.WhiteBalanceHolder;
import app.camera.tools.CameraUtils;
import app.ptp.jna.DevicePropDesc;
import app.ptp.jna.PtpLibrary;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.util.ArrayList;

public class CameraProperty {

    public final String name;
    public final String valueName;
    public final int intValue;
    public final int propertyCode;
    /**
     * These are the selectable values parsed from the descriptor's valid-values string; one extra
     * auto-ISO entry may be appended.
     */
    public ArrayList<NamedValue> options;
    /**
     * True when the native descriptor's writeEnabled flag is nonzero.
     */
    public boolean writeEnabled;

    public CameraProperty() // strictly for failure conditions
    {
        // The result has property code 0, which matches no case in createPropertyHandler's switch;
        // parseProperty returns it after an exception.
        options = new ArrayList<NamedValue>();
        name = valueName = "";
        intValue = propertyCode =0;
        writeEnabled = false;
    }

    /**
     * Each getter asks the native library on every call; nothing is cached here.
     */
    public static int getAperturePropertyCode() { return PtpLibrary.INSTANCE.PtpGetAperturePropertyCode(); }
    public static int getAutoExposurePropertyCode() { return PtpLibrary.INSTANCE.PtpGetAutoExposurePropertyCode(); }
    public static int getDriveModePropertyCode() { return PtpLibrary.INSTANCE.PtpGetDriveModePropertyCode(); }
    public static int getExposureBracketingPropertyCode() { return PtpLibrary.INSTANCE.PtpGetExposureBracketingPropertyCode(); }
    public static int getExposureCompensationPropertyCode() { return PtpLibrary.INSTANCE.PtpGetExposureCompensationPropertyCode(); }
    public static int getFocusModePropertyCode() { return PtpLibrary.INSTANCE.PtpGetFocusModePropertyCode(); }
    public static int getImageFormatPropertyCode() { return PtpLibrary.INSTANCE.PtpGetImageFormatPropertyCode(); }
    public static int getIsoPropertyCode() { return PtpLibrary.INSTANCE.PtpGetIsoPropertyCode(); }
    public static int getMeteringModePropertyCode() { return PtpLibrary.INSTANCE.PtpGetMeteringModePropertyCode(); }
    public static int getShutterSpeedPropertyCode() { return PtpLibrary.INSTANCE.PtpGetShutterSpeedPropertyCode(); }
    public static int getWhiteBalancePropertyCode() { return PtpLibrary.INSTANCE.PtpGetWhiteBalancePropertyCode(); }

    public static CameraHolder createPropertyHandler(CameraProperty prop)
    {
        if(prop == null)
            return null;

        Timber.d("0x%X - 0x%X", prop.propertyCode, prop.intValue);
        CameraHolder holder = null;

        PtpLibrary lib = PtpLibrary.INSTANCE;
        // This test runs before the switch. When PtpGenericInterface_IsFuji is positive, code
        // 53773 always gets an AvailableShotsHolder and never reaches the vendor filter further
        // down.
        if(lib.PtpGenericInterface_IsFuji() > 0 && prop.propertyCode == 53773)
            holder = new AvailableShotsHolder(prop);
        else switch (prop.propertyCode)
        {
            case 20481:
            case 53521:
            case 53784:
                holder = new SdCardHolder(prop);
                break;
            case 20487:
            case 53505:
                holder = new CameraHolderA(prop);
                break;
            case 20491:
            case 53511:
                holder = new MeteringModeHolder(prop);
                break;
            case 20499:
            case 53510:
                holder = new CameraHolderQ(prop);
                break;
            case 20483:
            case 20484:
            case 53272:
            case 53282:
            case 53430:
            case 53536:
            case 53763:
            case 53843:
                // handled through the image format property
                prop = getSingleProperty(getImageFormatPropertyCode());
                if (prop == null)
                    return null;
                holder = new CameraHolderD(prop);
                break;
            case 53332:
                holder = new CameraHolderU(prop);
                break;
            case 53345:
                holder = new CameraHolderG(prop);
                // Building this holder also posts a sticky FocusState, so focus listeners are
                // updated each time this handler is created.
                EventBus.getDefault().postSticky(new FocusState());
                break;
            case 20485:
            case 53513:
                holder = new WhiteBalanceHolder(prop);
                break;
            case 53531:
            case 53745:
                holder = new AvailableShotsHolder(prop);
                break;
            case 20494:
            case 53509:
            case 53560:
                holder = new CameraHolderB(prop);
                break;
            case 53625:
            case 53754:
                holder = new CameraHolderO(prop);
                break;
            case 53665:
                holder = new CameraHolderF(prop);
                break;
            case 53679:
                holder = new PropertyD1AFHolder(prop);
                break;
            case 53681:
                holder = new CameraHolderV(prop);
                break;
            case 53695:
                holder = new CameraHolderL(prop);
                break;
            case 53441:
            case 53721:
                holder = new CameraHolderR(prop);
                break;
            case 53440:
            case 53442:
                // Both codes are served by a holder built from a fresh read of 53441.
                // getSingleProperty returns null when the native side reports code 0, and that
                // value goes to the constructor unchanged.
                holder = new CameraHolderR(getSingleProperty(53441));
                break;
            case 20493:
            case 53504:
            case 53506:
            case 53773:
                // these vendor and code combinations get no handler
                if (lib.PtpGenericInterface_IsNikon() > 0 && prop.propertyCode == 53773
                        || lib.PtpGenericInterface_IsFuji() > 0 && prop.propertyCode == 53504
                        || lib.PtpGenericInterface_IsCanon() > 0 && prop.propertyCode != 53506)
                    break;
                holder = new CameraHolderH(prop);
                break;
            case 53775:
                holder = new CameraHolderK(prop);
                break;
            case 20495:
            case 53428:
            case 53429:
            case 53507:
            case 53790:
                holder = new CameraHolderE(prop);
                break;
            case 53804:
                holder = new CameraHolderI(prop);
                break;
            case 53853:
                holder = new PropertyD25DHolder(prop);
                break;
            case 20496:
            case 53508:
                holder = new CameraHolderS(prop);
                break;
            case 53672:
                holder = new CameraHolderT(prop);
                break;
            case 53673:
                holder = new CameraHolderM(prop);
                break;
            case 53674:
                holder = new CameraHolderP(prop);
                break;
            case 53675:
                holder = new CameraHolderN(prop);
                break;
        }

        // This test runs after the switch and overrides whatever the switch chose. When the code
        // equals the focus-mode code and PtpNikonInterface_IsMirrorless returns 0, a
        // CameraHolderZZ is used and a sticky FocusState is posted.
        if(prop.propertyCode == lib.PtpGetFocusModePropertyCode() && lib.PtpNikonInterface_IsMirrorless() == 0)
        {
            holder = new CameraHolderZZ(prop);
            EventBus.getDefault().postSticky(new FocusState());
        }
        return holder;
    }

    // load the known properties and post them to their handlers
    public static void loadProperties()
    {
        Timber.d("getProperties");
        PtpLibrary lib = PtpLibrary.INSTANCE;

        // Every step below runs the same chain: fetch, build a holder, post it sticky. A null
        // property or null holder is dropped by the next call, so an unsupported code is skipped
        // without error.
        CameraProperty prop =  getSingleProperty(lib.PtpGetAvailableShotsPropertyCode());
        CameraHolder h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getAperturePropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getAutoExposurePropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(lib.PtpGetBatteryPowerPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getDriveModePropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getExposureBracketingPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getExposureCompensationPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getFocusModePropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getImageFormatPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getIsoPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getMeteringModePropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getShutterSpeedPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        prop =  getSingleProperty(getWhiteBalancePropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        // Bracketing
        prop =  getSingleProperty(getExposureBracketingPropertyCode());
        h = createPropertyHandler(prop);
        postProperty(h, true);

        // These extra codes are read only when PtpGenericInterface_IsNikon is positive. Each goes
        // through the same chain and so reaches its own case in createPropertyHandler.
        if(lib.PtpGenericInterface_IsNikon() > 0)
        {
            prop =  getSingleProperty(53345);
            h = createPropertyHandler(prop);
            postProperty(h, true);

            prop =  getSingleProperty(53681);
            h = createPropertyHandler(prop);
            postProperty(h, true);

            prop =  getSingleProperty(53665);
            h = createPropertyHandler(prop);
            postProperty(h, true);
        }

        if (lib.PtpGenericInterface_IsSony() > 0)
        {
            // Code 53804 is read only when PtpGenericInterface_IsSony is positive, and it maps to
            // CameraHolderI.
            prop =  getSingleProperty(53804);
            h = createPropertyHandler(prop);
            postProperty(h, true);
        }
    }

    static public CameraProperty getSingleProperty(final int propertyCode) {
        DevicePropDesc jniProperty = PtpLibrary.INSTANCE.PtpGenericInterface_GetJniProperty(propertyCode);
        // A descriptor whose property code is 0 means the property is unavailable, and it is
        // turned into null here.
        if (jniProperty.propertyCode == 0)
        {
            return null;
        }
        return parseProperty(jniProperty);
    }

    static public CameraProperty parseProperty(DevicePropDesc jniProperty)
    {
        String name = "N/A";
        String valueName = null;
        String stringForPropertyCodeValue = null;

        try {
            // Native strings come as a pointer plus a length. getByteArray copies exactly that
            // many bytes, and cStringToString converts them; a null pointer gives "N/A" instead.
            name = (jniProperty.name == null ? "N/A" : CameraUtils.cStringToString(jniProperty.name.getByteArray(0, jniProperty.nameLength)));
            // reported if reading the value name fails
            valueName = "N/A";
            valueName = (jniProperty.valueName == null ? "N/A" : CameraUtils.cStringToString(jniProperty.valueName.getByteArray(0, jniProperty.valueNameLength)));
            String tmp = PtpLibrary.INSTANCE.PtpGenericInterface_StringForPropertyCodeValue(jniProperty.propertyCode, jniProperty.intValue);
            stringForPropertyCodeValue = (tmp == null ? "N/A" : tmp);
            ArrayList<NamedValue> options = new ArrayList<NamedValue>();

            Timber.d("jniProperty.numValidValues for 0x%X = %d", jniProperty.propertyCode, jniProperty.numValidValues);
            // A count of 0 or 255 means the option list stays empty, and the native valid-values
            // buffer is neither decoded nor freed.
            if(jniProperty.numValidValues != 0 && jniProperty.numValidValues != 255)
            {
                // valid values come as "value,name" pairs separated by ':'
                String validValuesString = CameraUtils.cStringToString(jniProperty.validValues.getByteArray(0, jniProperty.validValuesLength));

                // For example, "1,Auto:2,Manual" gives the options (1, Auto) and (2, Manual). An
                // entry with no comma, such as "3", gets an empty name, and any text after a
                // second comma is dropped.
                for (String validValuePair : validValuesString.split(":"))
                {
                    final String[] pair = validValuePair.split(",");
                    if (pair.length == 1)
                    {
                        options.add(new NamedValue(pair[0], ""));
                    }
                    else
                    {
                        options.add(new NamedValue(pair[0], pair[1]));
                    }
                }
                // The buffer is freed after its text has been copied into Java strings, so the
                // parsed options no longer depend on native memory.
                PtpLibrary.INSTANCE.PtpGenericInterface_FreePointer(jniProperty.validValues); // free the native valid values
            }
            PtpLibrary lib = PtpLibrary.INSTANCE;
            // When IsNikon and SupportsAutoIso are both positive, the ISO property gets one extra
            // option with value 65535 labelled Auto, added after the camera's own list.
            if(lib.PtpGenericInterface_IsNikon() > 0 && jniProperty.propertyCode == getIsoPropertyCode() && lib.PtpNikonInterface_SupportsAutoIso() > 0)
            {
                options.add(new NamedValue(65535, "Auto"));
            }
            boolean writeEnabled = (jniProperty.writeEnabled == 0 ? false : true);
            return new CameraProperty(name, valueName, jniProperty.intValue, jniProperty.propertyCode, stringForPropertyCodeValue, options, writeEnabled);
        }
        catch (Exception ex)
        {
            // Any failure while decoding is logged with whatever was read so far and then replaced
            // by an empty property, so callers get a code-0 object rather than null.
            Timber.w("Exception trying to parse property code: 0x%s, name: %s, valueName: %s, stringForPropertyCodeValue: %s",
                    Integer.toHexString(jniProperty.propertyCode), name, valueName, stringForPropertyCodeValue);
            ex.printStackTrace();
            return new CameraProperty();
        }
    }

    public static void postProperty(CameraHolder h, boolean isSticky)
    {
        // Nothing is posted for a null holder or for one without a property. isSticky chooses
        // between a plain post and postSticky, which also keeps the last event of each type for
        // subscribers that register later.
        if(h == null)
            return ;
        if(h.property == null)
            return ;

        if(!isSticky)
            EventBus.getDefault().post(h);
        else
            EventBus.getDefault().postSticky(h);
    }


    public CameraProperty(String propName, String propValueName, int intValue, int propertyCode,
                          String stringForPropertyCodeValue, ArrayList<NamedValue> options, boolean writeEnabled)
    {
        this.name = propName;
        this.valueName = propValueName;
        this.intValue = intValue;
        this.propertyCode = propertyCode;

        // The list is kept as passed, not copied.
        this.options = options;
        this.writeEnabled = writeEnabled;
    }
}
