/*
 * Binds the native library "ptplibrary" to Java through JNA, pairing a large table of protocol,
 * vendor and mode codes with Java methods that map onto native functions of the same names. The
 * methods fall into name-prefixed groups: Comms_ for messaging and SD-card calls, PtpCache_ and
 * PtpUtilityInterface_ for cached images, per-vendor camera calls, PtpGenericInterface_ calls, and
 * Ptp_ for packing and sending raw commands. All calls go through the proxy in INSTANCE, which JNA
 * builds when the interface is first initialized. Many functions are declared twice: a @Deprecated
 * overload taking Pointer or app.memory buffers, and a current one taking String, arrays or
 * java.nio buffers, with both binding one native symbol. Nested callback interfaces carry calls
 * from native code back into Java, and MutexHandle wraps an opaque native pointer.
 */
package app.ptp.jna;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

import app.memory.DataBuffer;
import app.memory.FloatDataBuffer;
import app.memory.IntDataBuffer;
import app.memory.LongDataBuffer;
import app.memory.ShortDataBuffer;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * Every field here is implicitly public static final, and each primitive or String field with a
 * literal initializer is a compile-time constant that the compiler copies into calling code. A
 * changed value therefore only takes effect in callers after they are recompiled. JNA_NATIVE_LIB
 * and INSTANCE are computed at run time, once, when the interface is initialized.
 */
public interface PtpLibrary extends Library {
    /**
     * Library-level error results are negative shorts between -255 and -229 with gaps (nothing at
     * -244 or at -232 to -230), so a short result can be tested with plain ==.
     * PTP_ERROR_PROP_NOT_CONFIRMED and PTP_ERROR_UNSUPPORTED_COMMAND sit inside this same range
     * despite their different prefix.
     */
    short ERROR_GENERAL = -255;
    short ERROR_INVALID_RESPONSE = -246;
    short ERROR_PACK_FAILURE = -245;
    short PTP_ERROR_PROP_NOT_CONFIRMED = -243;
    short ERROR_CONNECTION_FAILURE = -242;
    short ERROR_CAMERA_NOT_SUPPORTED = -241;
    short ERROR_CAMERA_ONLY_COMPATIBLE = -240;
    short ERROR_CAMERA_CANNOT_INITIALIZE = -239;
    short ERROR_MEMORY = -238;
    short ERROR_MUTEX = -237;
    short ERROR_CANCEL_TRANSMISSION = -236;
    short ERROR_INVALID_INPUT = -235;
    short ERROR_CANCELED = -234;
    short ERROR_BULB_MODE_INVALID = -233;
    short PTP_ERROR_UNSUPPORTED_COMMAND = -229;
    /**
     * The PTP_Response_ block runs without gaps from 8192 (Undefined) to 8224, so each code is
     * 8192 plus its position: DeviceBusy at 8217 is 8192 + 25. All of them are below 32767, the
     * largest signed short, so they compare with short results without any sign handling.
     */
    short PTP_Response_Undefined = 8192;
    short PTP_Response_OK = 8193;
    short PTP_Response_GeneralError = 8194;
    short PTP_Response_SessionNotOpen = 8195;
    short PTP_Response_InvalidTransactionID = 8196;
    short PTP_Response_OperationNotSupported = 8197;
    short PTP_Response_ParameterNotSupported = 8198;
    short PTP_Response_IncompleteTransfer = 8199;
    short PTP_Response_InvalidStorageId = 8200;
    short PTP_Response_InvalidObjectHandle = 8201;
    short PTP_Response_DevicePropNotSupported = 8202;
    short PTP_Response_InvalidObjectFormatCode = 8203;
    short PTP_Response_StoreFull = 8204;
    short PTP_Response_ObjectWriteProtected = 8205;
    short PTP_Response_StoreReadOnly = 8206;
    short PTP_Response_AccessDenied = 8207;
    short PTP_Response_NoThumbnailPresent = 8208;
    short PTP_Response_SelfTestFailed = 8209;
    short PTP_Response_PartialDeletion = 8210;
    short PTP_Response_StoreNotAvailable = 8211;
    short PTP_Response_SpecificationByFormatUnsupported = 8212;
    short PTP_Response_NoValidObjectInfo = 8213;
    short PTP_Response_InvalidCodeFormat = 8214;
    short PTP_Response_UnknownVendorCode = 8215;
    short PTP_Response_CaptureAlreadyTerminated = 8216;
    short PTP_Response_DeviceBusy = 8217;
    short PTP_Response_InvalidParentObject = 8218;
    short PTP_Response_InvalidDevicePropFormat = 8219;
    short PTP_Response_InvalidDevicePropValue = 8220;
    short PTP_Response_InvalidParameter = 8221;
    short PTP_Response_SessionAlreadyOpened = 8222;
    short PTP_Response_TransactionCanceled = 8223;
    short PTP_Response_SpecificationOfDestinationUnsupported = 8224;
    /**
     * CR_SUCCESS has the same value as PTP_Response_OK (8193), so a result equal to one always
     * equals the other. Because the two constants share a value, a switch can list only one of
     * them as a case label; using both fails to compile with a duplicate label.
     */
    short CR_SUCCESS = 8193;
    /**
     * At 8738 this response lies outside the 8192–8224 run, so a range test over the block above
     * does not match it and it needs its own comparison.
     */
    short PTP_Response_CameraDisconnected = 8738;
    /**
     * Event codes are split between short and int fields, even though all of them lie between
     * 16384 and 17476. In == comparisons Java widens a short to int, so either type compares
     * correctly with an int event value. Assigning an int code to a short variable, however, needs
     * an explicit cast.
     */
    short PTP_Event_Undefined = 16384;
    short PTP_Event_CancelTransaction = 16385;
    short PTP_Event_CommunicationError = 17476;
    /**
     * SD_ERROR_CREATE and CONTROL_MEMORY_ERROR both equal 21762, and SD_ERROR_WRITE and
     * CONTROL_ERROR_INVALID_TYPE both equal 21763. Each pair cannot be told apart by value, and
     * neither pair can appear twice in one switch. CONTROL_ERROR (21761) and the SD codes up to
     * 21766 form a single block.
     */
    short SD_ERROR_CREATE = 21762;
    short CONTROL_MEMORY_ERROR = 21762;
    short SD_ERROR_WRITE = 21763;
    short CONTROL_ERROR_INVALID_TYPE = 21763;
    short SD_ERROR_READ = 21764;
    short CONTROL_ERROR = 21761;
    short SD_ERROR_NOT_INITIALIZED = 21765;
    short SD_ERROR_TIMEOUT = 21766;
    /**
     * Both OK codes are zero shorts. DELAY_RESPONSE_ERROR and DELAY_RESPONSE_CANCELLED further
     * down are ints (1 and 4), so a result stored as a short widens before it is compared with
     * those two.
     */
    short DELAY_RESPONSE_OK = 0;
    short RELAY_RESPONSE_OK = 0;
    /**
     * A Java byte holds -128 to 127, so any flag whose unsigned byte value is 128 or more is
     * written as a negative literal. These three flags are adjacent: DISTRIBUTE is -96,
     * INCLUDE_SELF is -95 and DISTRIBUTE_DIRECT is -94. They have the same byte type as the
     * relayFlag parameters of the two relay-message methods.
     */
    byte RELAY_FLAG_DISTRIBUTE = -96;
    byte RELAY_FLAG_DISTRIBUTE_DIRECT = -94;
    byte RELAY_FLAG_INCLUDE_SELF = -95;
    /**
     * The four automate responses are consecutive, from -192 to -189. They overlap neither the
     * ERROR_ range (-255 to -229) nor zero, so one short result can be checked against all of
     * these tables without ambiguity.
     */
    short AUTOMATE_RESPONSE_UPDATE = -192;
    short AUTOMATE_RESPONSE_BUSY = -191;
    short AUTOMATE_RESPONSE_CANCELLED = -190;
    short AUTOMATE_RESPONSE_COMPLETE = -189;
    /**
     * Native 16-bit codes with the top bit set come out negative in a Java short; for example, the
     * bit pattern 0xA000 (40960 unsigned) is -24576 as a short. Compare these constants with the
     * short result exactly as returned. Masking the result to an unsigned int with & 0xFFFF first
     * would stop it matching any negative constant.
     */
    short CANON_Response_Not_Ready = -24318;
    short CANON_Response_Battery_Low = -24319;
    short CANON_Response_Lens_Cover = -24570;
    short CANON_Response_Unknown_Command = -24575;
    short CANON_Response_Operation_Refused = -24571;
    /**
     * ObjectAdded through CaptureComplete run from 16386 to 16397, with 16392 unused.
     * UnreportedStatus at 16398 is a short, while EndOfSession at 17475 sits right next to
     * PTP_Event_CommunicationError (17476), declared above.
     */
    int PTP_Event_ObjectAdded = 16386;
    int PTP_Event_ObjectRemoved = 16387;
    int PTP_Event_StoreAdded = 16388;
    int PTP_Event_StoreRemoved = 16389;
    int PTP_Event_DevicePropChanged = 16390;
    int PTP_Event_ObjectInfoChanged = 16391;
    int PTP_Event_RequestObjectTransfer = 16393;
    int PTP_Event_StoreFull = 16394;
    int PTP_Event_DeviceReset = 16395;
    int PTP_Event_StorageInfoChanged = 16396;
    int PTP_Event_CaptureComplete = 16397;
    short PTP_Event_UnreportedStatus = 16398;
    int PTP_Event_EndOfSession = 17475;
    /**
     * Several Nikon codes equal the Canon codes above: -24571 is both Set_Property_Not_Supported
     * and Operation_Refused, -24570 is both Wb_Preset_Error and Lens_Cover, and -24575 is both
     * Hardware_Error and Unknown_Command. A vendor result code has to be read against the vendor
     * of the connected camera, not looked up across every table at once.
     */
    short NIKON_Store_Unformatted = -24542;
    short NIKON_Store_Error = -24543;
    short NIKON_Invalid_ObjectPropCode = -22527;
    short NIKON_Invalid_ObjectProp_Format = -22526;
    short NIKON_CameraMode_Not_Adjust_Fnumber = -24566;
    short NIKON_Set_Property_Not_Supported = -24571;
    short NIKON_Wb_Preset_Error = -24570;
    short NIKON_Dust_Reference_Error = -24569;
    short NIKON_Shutter_Speed_Bulb = -24568;
    short NIKON_Mirror_Up_Sequence = -24567;
    short NIKON_Not_LiveView = -24565;
    short NIKON_MfDrive_Step_End = -24564;
    short NIKON_MfDrive_Step_Insufficiency = -24562;
    short NIKON_Bulb_Release_Busy = -24064;
    short NIKON_Out_Of_Focus = -24574;
    short NIKON_Change_CameraMode_Failed = -24573;
    short NIKON_Invalid_Status = -24572;
    short NIKON_Hardware_Error = -24575;
    int HEADER_LENGTH = 156000;
    /**
     * The format, size and compression values are not ordered by their names. FINE is 3 and
     * STANDARD is 2, and the sizes jump from 2 to 5 and from 6 to 14. Code must therefore use the
     * named constants rather than arithmetic or range checks on them.
     */
    int OBJECT_FORMAT_RAW = 6;
    int OBJECT_FORMAT_JPG = 1;
    int OBJECT_SIZE_LARGE = 0;
    int OBJECT_SIZE_MEDIUM = 1;
    int OBJECT_SIZE_SMALL = 2;
    int OBJECT_SIZE_M1 = 5;
    int OBJECT_SIZE_M2 = 6;
    int OBJECT_SIZE_S1 = 14;
    int OBJECT_SIZE_S2 = 15;
    int OBJECT_SIZE_S3 = 16;
    int OBJECT_COMPRESSION_NONE = 0;
    int OBJECT_COMPRESSION_FINE = 3;
    int OBJECT_COMPRESSION_STANDARD = 2;
    /**
     * The orientations for 0, 90, 180 and 270 degrees are 1, 8, 3 and 6, so they cannot be
     * computed from the angle (90 / 90 gives 1, not 8). Map angles through these names, both ways.
     */
    int ORIENTATION_0_DEG = 1;
    int ORIENTATION_90_DEG = 8;
    int ORIENTATION_180_DEG = 3;
    int ORIENTATION_270_DEG = 6;
    /**
     * The value 13 appears three times: as the byte CAM_TYPE_CONTROL_RESPONSE, as the int
     * CAM_TYPE_DELAY_PTP, and as the int CANON further down. Only the byte constant matches the
     * byte type parameter of the control-message methods without a cast.
     */
    byte CAM_TYPE_CONTROL_RESPONSE = 13;
    int CAM_TYPE_CONTROL = 12;
    int CAM_TYPE_OOB = 240;
    int CAM_TYPE_FEEDBACK = 7;
    int CAM_TYPE_DELAY_PTP = 13;
    /**
     * The automate types are distinct powers of two (1, 2, 4), so as arithmetic they can be OR-ed
     * and tested bit by bit: CAPTURE | HDR is 3, and (3 & AUTOMATE_TYPE_BULB_RAMP) is 0.
     */
    int AUTOMATE_TYPE_BULB_RAMP = 4;
    int AUTOMATE_TYPE_HDR = 2;
    int AUTOMATE_TYPE_CAPTURE = 1;
    /**
     * As a Java int, -1 has all 32 bits set, so it equals 0xFFFFFFFF when compared with a handle
     * held in an int.
     */
    int SD_CARD_OBJECT_ID = -1;
    /**
     * Apart from SINGLE (1) and CONTINUOUS_HIGH (2), every Sony drive mode is above 32767, so
     * storing one in a short would turn it negative; they are held as ints. Each bracket SINGLE
     * value has a CONTINUOUS partner exactly 1 higher. For example, 1EV with 3 images is 33552 for
     * single and 33553 for continuous.
     */
    int SONY_DRIVE_MODE_CONTINUOUS_HIGH_PLUS = 32784;
    int SONY_DRIVE_MODE_CONTINUOUS_HIGH = 2;
    int SONY_DRIVE_MODE_CONTINUOUS_LOW = 32786;
    int SONY_DRIVE_MODE_CONTINUOUS_MEDIUM = 32789;
    int SONY_DRIVE_MODE_SINGLE = 1;
    int SONY_DRIVE_MODE_TIMER_2SEC = 32773;
    int SONY_DRIVE_MODE_TIMER_3IMAGE_2SEC = 32782;
    int SONY_DRIVE_MODE_TIMER_5IMAGE_2SEC = 32783;
    int SONY_DRIVE_MODE_TIMER_3IMAGE_5SEC = 32780;
    int SONY_DRIVE_MODE_TIMER_5IMAGE_5SEC = 32781;
    int SONY_DRIVE_MODE_TIMER_3IMAGE = 32776;
    int SONY_DRIVE_MODE_TIMER_5IMAGE = 32777;
    int SONY_DRIVE_MODE_BRACKET_WB_LO = 32792;
    int SONY_DRIVE_MODE_BRACKET_WB_HI = 32808;
    int SONY_DRIVE_MODE_BRACKET_DRO_LO = 32793;
    int SONY_DRIVE_MODE_BRACKET_DRO_HI = 32809;
    int SONY_DRIVE_MODE_TIMER_5SEC = 32771;
    int SONY_DRIVE_MODE_TIMER_10SEC = 32772;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_03EV_3IMAGE = 33591;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_05EV_3IMAGE = 33623;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_07EV_3IMAGE = 33655;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_1EV_3IMAGE = 33553;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_2EV_3IMAGE = 33569;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_3EV_3IMAGE = 33585;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_03EV_3IMAGE = 33590;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_05EV_3IMAGE = 33622;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_07EV_3IMAGE = 33654;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_1EV_3IMAGE = 33552;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_2EV_3IMAGE = 33568;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_3EV_3IMAGE = 33584;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_03EV_9IMAGE = 35127;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_05EV_9IMAGE = 35159;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_07EV_9IMAGE = 35191;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_1EV_9IMAGE = 35089;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_1EV_5IMAGE = 34065;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_2EV_5IMAGE = 34081;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_3EV_5IMAGE = 34097;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_03EV_9IMAGE = 35126;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_05EV_5IMAGE = 34135;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_05EV_9IMAGE = 35158;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_07EV_5IMAGE = 34167;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_07EV_9IMAGE = 35190;
    int SONY_DRIVE_MODE_BRACKET_CONTINUOUS_03EV_5IMAGE = 34103;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_1EV_9IMAGE = 35088;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_03EV_5IMAGE = 34102;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_2EV_5IMAGE = 34080;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_1EV_5IMAGE = 34064;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_3EV_5IMAGE = 34096;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_05EV_5IMAGE = 34134;
    int SONY_DRIVE_MODE_BRACKET_SINGLE_07EV_5IMAGE = 34166;
    /**
     * Wide, stop and tele are -1, 0 and 1, in the same byte type as the direction parameter of
     * PtpSonyInterface_ZoomLens.
     */
    byte SONY_LENS_ZOOM_STOP = 0;
    byte SONY_LENS_ZOOM_TELE = 1;
    byte SONY_LENS_ZOOM_WIDE = -1;
    /**
     * The still-capture modes are 1, 2 and ints from the 32784–32793 block. The NIKON_LIVEVIEW_
     * modes below are 0, 1 and 2 instead. The two tables must not be mixed: CONTINUOUS is 2 in
     * both, but SINGLE is 1 in one and 0 in the other.
     */
    int NIKON_STILL_CAPTURE_MODE_DELAYED_REMOTE = 32789;
    int NIKON_STILL_CAPTURE_MODE_LIVE_VIEW = 32787;
    int NIKON_STILL_CAPTURE_MODE_QUICK_RESPONSE = 32788;
    int NIKON_STILL_CAPTURE_CONTINUOUS_HIGH_EXTENDED = 32793;
    int NIKON_STILL_CAPTURE_MODE_REMOTE = 32791;
    int NIKON_STILL_CAPTURE_MODE_QUIET_CONTINUOUS = 32792;
    int NIKON_STILL_CAPTURE_MODE_QUIET = 32790;
    int NIKON_STILL_CAPTURE_MODE_MIRROR_UP = 32786;
    int NIKON_STILL_CAPTURE_MODE_TIMER = 32785;
    int NIKON_STILL_CAPTURE_MODE_SINGLE = 1;
    int NIKON_STILL_CAPTURE_MODE_CONTINUOUS = 2;
    int NIKON_STILL_CAPTURE_MODE_CONTINUOUS_LOW = 32784;
    int NIKON_LIVEVIEW_STILL_CAPTURE_MODE_SINGLE = 0;
    int NIKON_LIVEVIEW_STILL_CAPTURE_MODE_CONTINUOUS_LOW = 1;
    int NIKON_LIVEVIEW_STILL_CAPTURE_MODE_CONTINUOUS = 2;
    byte CONTROL_SD_CARD_INSERTED = -2;
    int DELAY_RESPONSE_ERROR = 1;
    int DELAY_RESPONSE_CANCELLED = 4;
    int DELAY_TYPE_HDR = 80;
    /**
     * At 37184 this command is above the short range. A method with a short operationCode needs
     * (short) 37184, which is -28352, while the int operationCode of
     * PtpGenericInterface_SendCommand takes the value unchanged.
     */
    int EOS_Command_SetRating = 37184;
    int HDR_START_POINT_MOST_EXPOSED = 1;
    int HDR_START_POINT_LEAST_EXPOSED = 2;
    int PTP_AUTO_FOCUS = 0;
    int PTP_MANUAL_FOCUS = 1;
    /**
     * The format codes are ints, but several helpers (IsJpgFormat, IsRawFormat, IsMovieFormat,
     * GetObjectHandles) take a short format. Codes at or above 32768 (CR2, CR3, RAF and both Canon
     * MOV values) turn negative when cast; for example, (short) 45315 is -20221.
     */
    int PTP_Image_Format_EXIF_JPEG = 14337;
    int PTP_Image_Format_MOV = 12301;
    int PTP_Image_Format_NEF = 12288;
    int PTP_Image_Format_CR2 = 45315;
    int PTP_Image_Format_Canon_MOV = 45316;
    int PTP_Image_Format_Canon_MOV2 = 45317;
    int PTP_Image_Format_RAF = 45329;
    int PTP_Image_Format_CR3 = 45320;
    int PROPERTY_CODE_BULB = 4660;
    int EOS_LIVE_VIEW_IMAGE_NORMAL = 1;
    int LIVEVIEWZOOM_NORMAL = 0;
    /**
     * The EOS drive modes are not contiguous: 0, 1, 4, 5, then 16, 17 and 19 to 22. A loop over a
     * numeric range would produce values that have no name here.
     */
    int EOS_DRIVE_MODE_SINGLE = 0;
    int EOS_DRIVE_MODE_CONTINUOUS = 1;
    int EOS_DRIVE_MODE_CONTINUOUS_HIGH = 4;
    int EOS_DRIVE_MODE_CONTINUOUS_LOW = 5;
    int EOS_DRIVE_MODE_TIMER = 16;
    int EOS_DRIVE_MODE_TIMER_2 = 17;
    int EOS_DRIVE_MODE_SILENT = 19;
    int EOS_DRIVE_MODE_SILENT_CONTINUOUS = 20;
    int EOS_DRIVE_MODE_SILENT_CONTINUOUS_HIGH = 21;
    int EOS_DRIVE_MODE_SILENT_CONTINUOUS_LOW = 22;
    /**
     * Some property codes repeat across vendors: 20487 is both the Nikon and the Sony aperture,
     * and 53504 is both the Nikon shutter speed and the Fuji user comment. A property code
     * identifies a property only together with the camera's vendor.
     */
    int NIKON_Property_Aperture = 20487;
    int NIKON_Property_AvailableShots = 53745;
    int NIKON_Property_BatteryPower = 20481;
    int NIKON_Property_Bracketing = 53440;
    int NIKON_Property_BracketingPattern = 53442;
    int NIKON_Property_BurstNumber = 20504;
    int NIKON_Property_ExposureBracketingStep = 53441;
    int NIKON_Property_ExposureCompensation = 20496;
    int NIKON_Property_ExposureProgramMode = 20494;
    int NIKON_Property_ExposureStatus = 53681;
    int NIKON_Property_FocalLength = 20488;
    int NIKON_Property_ImageFormat = 20484;
    int NIKON_Property_ImageSize = 20483;
    int NIKON_Property_IsoSpeed = 20495;
    int NIKON_Property_MeteringMode = 20491;
    int NIKON_Property_ShutterSpeed = 53504;
    int NIKON_Property_StillCaptureMode = 20499;
    int NIKON_Property_WhiteBalance = 20485;
    int NIKON_Property_WhiteBalanceColorTemperature = 53278;
    int NIKON_Property_RawImageSize = 53430;
    int NIKON_Property_LiveViewFocusMode = 53664;
    int NIKON_Property_LiveViewFocus = 53345;
    int NIKON_Property_LiveViewStillCaptureMode = 53665;
    int NIKON_Property_MovieShutterSpeed = 53672;
    int NIKON_Property_MovieAperture = 53673;
    int NIKON_Property_MovieISO = 53674;
    int NIKON_Property_MovieExposureBias = 53675;
    int NIKON_Property_MovieAfAreaMode = 53752;
    int NIKON_Property_MovieFocus = 53754;
    int NIKON_Property_ISOAuto = 53332;
    int NIKON_Property_ISOControlSensitivity = 53429;
    int NIKON_Property_ISOExtended = 53428;
    int NIKON_Property_MovieExposureMeteringMode = 53679;
    /**
     * Apart from LensZoom (53333), the EOS property codes lie between 53505 and 53721. LensZoom
     * sits next to Nikon's ISOAuto (53332), so numeric ranges cannot be used to tell the vendors'
     * codes apart.
     */
    int EOS_Property_AutoExposureMode = 53509;
    int EOS_Property_AutoExposureMode_Dial = 53560;
    int EOS_Property_Aperture = 53505;
    int EOS_Property_AvailableShots = 53531;
    int EOS_Property_BatteryPower = 53521;
    int EOS_Property_ColorTemperature = 53514;
    int EOS_Property_DriveMode = 53510;
    int EOS_Property_ExposureCompensation = 53508;
    int EOS_Property_FocusMode = 53512;
    int EOS_Property_ImageFormat = 53536;
    int EOS_Property_IsoSpeed = 53507;
    int EOS_Property_MeteringMode = 53511;
    int EOS_Property_ShutterSpeed = 53506;
    int EOS_Property_WhiteBalance = 53513;
    int EOS_Property_MWhiteBalance = 53573;
    int EOS_Property_AEB = 53721;
    int EOS_Property_MirrorUp = 53562;
    int EOS_Property_MirrorLockupState = 53695;
    int EOS_Property_MovieServoOn = 53625;
    int EOS_Property_LensZoom = 53333;
    /**
     * These four values are distinct single bits (2, 4, 8, 64). As a mask, ShutterSpeed | Iso is
     * 10, and (mask & EOS_OLC_Aperture) != 0 tests one flag.
     */
    int EOS_OLC_ShutterSpeed = 2;
    int EOS_OLC_Aperture = 4;
    int EOS_OLC_Iso = 8;
    int EOS_OLC_ExposureIndicator = 64;
    /**
     * Both event codes lie above the 16384–17476 block used by the standard PTP_Event_ fields.
     * Like the int event fields, they compare directly with an int event value.
     */
    int EOS_Event_ObjectContentChanged = 49544;
    int EOS_Event_OlcInfoChanged = 49573;
    /**
     * Fuji ImageSize, MeteringMode and WhiteBalance have the same values as the Nikon codes of the
     * same names. Fuji MediaCapacity and Sony ShutterSpeed are both 53773.
     */
    int Fuji_Property_ImageSize = 20483;
    int Fuji_Property_MeteringMode = 20491;
    int Fuji_Property_ExposureTime = 20493;
    int Fuji_Property_WhiteBalance = 20485;
    int Fuji_Property_ImageQuality = 53272;
    int Fuji_Property_RawCompression = 53282;
    int Fuji_Property_UserComment = 53504;
    int Fuji_Property_FocusPosition = 53617;
    int Fuji_Property_MediaCapacity = 53773;
    /**
     * Sony's ExposureCompensation, Aperture, WhiteBalance, MeteringMode and ImageFormat equal the
     * Nikon codes of the same names. Sony AutoExposureMode equals Nikon ExposureProgramMode
     * (20494), and Sony DriveMode equals Nikon StillCaptureMode (20499).
     */
    int Sony_Property_ExposureCompensation = 20496;
    int Sony_Property_Aperture = 20487;
    int Sony_Property_FocusMode = 20490;
    int Sony_Property_ShutterSpeed = 53773;
    int Sony_Property_ISO = 53790;
    int Sony_Property_AutoExposureMode = 20494;
    int Sony_Property_DriveMode = 20499;
    int Sony_Property_FocusArea = 53804;
    int Sony_Property_ColorTemperature = 53775;
    int Sony_Property_WhiteBalance = 20485;
    int Sony_Property_HasFocus = 53779;
    int Sony_Property_ZoomBarInformation = 53853;
    int Sony_Property_MeteringMode = 20491;
    int Sony_Property_ImageSize = 53763;
    int Sony_Property_ImageFormat = 20484;
    int Sony_Property_ImageFormat2 = 53843;
    int Sony_Property_BatteryLife = 53784;
    int Sony_Property_LiveViewLocation2 = 53980;
    /**
     * Most model identifiers are bytes, written negative where the unsigned value is 128 or more.
     * That is the same type PtpGenericInterface_CameraModel returns. D5 is 215, which does not fit
     * in a byte (at most 127), so it is an int. Because (byte) 215 is -41, a byte result must be
     * masked with & 0xFF before it is compared with D5.
     */
    byte SONY_A9_II = -80;
    /**
     * The two initializers below repeat the literal instead of reading this constant. Changing the
     * name here alone does not change which library gets loaded.
     */
    String JNA_LIBRARY_NAME = "ptplibrary";
    /**
     * NativeLibrary.getInstance returns JNA's shared handle for the library. It gives untyped
     * access to exported symbols, such as global variables through getGlobalVariableAddress, next
     * to the typed proxy. Loading runs during interface initialization, so if the library cannot
     * be found, the first read of this field or INSTANCE fails with an initialization error.
     * Reading the inlined constants does not trigger initialization.
     */
    NativeLibrary JNA_NATIVE_LIB = NativeLibrary.getInstance("ptplibrary");
    /**
     * JNA's proxy maps each Java method to the native function with exactly the same name, because
     * no function mapper is given. All overloads of one name therefore call a single native symbol
     * and differ only in how arguments are marshalled. JNA does not check Java parameter types
     * against the native signature. A method without a matching export fails with
     * UnsatisfiedLinkError on its first call, not at load time.
     */
    PtpLibrary INSTANCE = Native.loadLibrary("ptplibrary", PtpLibrary.class);
    String EXT_EXTRACTED = ".ext.jpg";
    byte SONY_A7C = -78;
    int CANON = 13;
    byte EOS_R = -28;
    byte EOS_R5_6 = -26;
    byte D7000 = -62;
    int D5 = 215;
    byte EOS_1DXIII = -27;
    byte SONY_7R4 = -85;
    byte SONY_ZV1 = -77;
    byte SONY_A1 = -76;
    byte SONY_A7S3 = -79;

    Pointer Android_HandleOobBuffer(Pointer buffer);

    int CloseServerConnection();

    short Comms_CancelDelayMessage();

    byte Comms_CheckSerialStatus();

    short Comms_ConvertFocusSteps(short steps);

    short Comms_DisableSharing();

    /**
     * In the deprecated overload the path is a raw Pointer, so the caller must already have
     * written a NUL-terminated string into native memory. The String overload instead has JNA
     * build a temporary NUL-terminated copy that exists only for the duration of the call.
     */
    @Deprecated
    short Comms_Exif_GetComments(Pointer path, DataBuffer comments, IntDataBuffer length);

    /**
     * An IntBuffer is passed as a pointer to int, so a value the native side stores there can be
     * read from the buffer after the call; a direct buffer is passed by its own address. The same
     * holds for the other IntBuffer, ShortBuffer, LongBuffer and FloatBuffer parameters in this
     * interface.
     */
    short Comms_Exif_GetComments(String path, DataBuffer comments, IntBuffer length);

    @Deprecated
    short Comms_Exif_GetRating(Pointer path, Pointer rating);

    short Comms_Exif_GetRating(String path, ByteBuffer rating);

    @Deprecated
    short Comms_Exif_SetComments(Pointer path, Pointer comments);

    /**
     * JNA converts Java String arguments to bytes with its configured encoding (the jna.encoding
     * property, or else the platform default). Characters outside ASCII therefore reach native
     * code in that encoding.
     */
    short Comms_Exif_SetComments(String path, String comments);

    @Deprecated
    short Comms_Exif_SetCommentsNoBlock(Pointer path, Pointer comments);

    short Comms_Exif_SetCommentsNoBlock(String path, String comments);

    @Deprecated
    short Comms_Exif_SetNoBlock(Pointer path, Pointer comments, byte rating);

    short Comms_Exif_SetNoBlock(String path, String comments, byte rating);

    @Deprecated
    short Comms_Exif_SetRating(Pointer path, byte rating);

    short Comms_Exif_SetRating(String path, byte rating);

    @Deprecated
    short Comms_Exif_SetRatingNoBlock(Pointer path, byte rating);

    short Comms_Exif_SetRatingNoBlock(String path, byte rating);

    @Deprecated
    short Comms_GetActiveDelayType(Pointer delayType);

    short Comms_GetActiveDelayType(ByteBuffer delayType);

    /**
     * A ByReference structure is passed as a pointer. JNA writes the Java fields to native memory
     * before the call and reads them back afterwards, so fields filled in natively are visible on
     * return.
     */
    short Comms_GetJalveBexBatteryInfo(BatteryStatus.BatteryStatusByReference batteryInfo);

    @Deprecated
    short Comms_GetJalveBexBatteryPercentage(Pointer percentage);

    short Comms_GetJalveBexBatteryPercentage(ByteBuffer percentage);

    @Deprecated
    short Comms_GetJalveBexSerialNumber(DataBuffer serialNumber, IntDataBuffer length);

    short Comms_GetJalveBexSerialNumber(DataBuffer serialNumber, IntBuffer length);

    @Deprecated
    short Comms_GetChunkedPtpImage(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length, byte flag);

    /**
     * A plain ObjectInfo2 argument is also passed as a pointer, with the same write-before and
     * read-after syncing, so native changes to the structure appear in the Java object once the
     * call returns.
     */
    short Comms_GetChunkedPtpImage(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length, byte flag);

    /**
     * The result is the raw char pointer, not a String, so JNA neither copies nor frees it. The
     * text is read with getString(0), which returns nothing useful if the pointer is null.
     */
    Pointer Comms_GetClientsString();

    @Deprecated
    short Comms_GetExtractedJpgObject(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length, byte flag);

    short Comms_GetExtractedJpgObject(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length, byte flag);

    void Comms_GetLastSharedObjectInfo(ObjectInfo2 objectInfo);

    short Comms_GetLiveViewBuffer(DataBuffer buffer, IntBuffer length, byte flag);

    int Comms_GetObjectInfoWithOrientation(int handle, ObjectInfo2 objectInfo);

    @Deprecated
    short Comms_GetObjectOrientation(int handle, Pointer orientation);

    short Comms_GetObjectOrientation(int handle, ByteBuffer orientation);

    @Deprecated
    short Comms_GetPartialObject(ObjectInfo2 objectInfo, int offset, int size, DataBuffer data, IntDataBuffer length,
            byte flag);

    short Comms_GetPartialObject(ObjectInfo2 objectInfo, int offset, int size, DataBuffer data, IntBuffer length,
            byte flag);

    /**
     * The number of property codes is passed separately from the buffer. It must not exceed the
     * number of ints the buffer holds, because neither JNA nor Java checks one against the other.
     */
    @Deprecated
    short Comms_GetPropertyValues(IntDataBuffer propertyCodes, int count, DataBuffer values, IntDataBuffer length);

    short Comms_GetPropertyValues(IntBuffer propertyCodes, int count, DataBuffer values, IntBuffer length);

    short Comms_HardwareVersion(ByteBuffer version);

    Pointer Comms_HostName();

    @Deprecated
    short Comms_IsCameraConnected(Pointer connected);

    short Comms_IsCameraConnected(ByteBuffer connected);

    byte Comms_IsSerialConnected();

    @Deprecated
    short Comms_IsSharingEnabled(Pointer enabled);

    short Comms_IsSharingEnabled(ByteBuffer enabled);

    int Comms_LockTransport(byte lock);

    byte Comms_PlatformVersion();

    short Comms_PopulateNikonPropertyValues();

    /**
     * ByValue copies the whole structure into the native call's arguments. Anything the native
     * side changes stays in that copy and is never written back to the Java object, unlike the
     * methods that take ObjectInfo2 by pointer.
     */
    void Comms_PrepareObjectRelayCommand(ObjectInfo2.ByValue objectInfo, int command);

    void Comms_PrepareRelayCommand(int command);

    void Comms_ReadAndDump();

    short Comms_ReadPtpSocketMessage(DataBuffer message);

    @Deprecated
    short Comms_ReadSerialMessage(IntDataBuffer message);

    short Comms_ReadSerialMessage(IntBuffer message);

    @Deprecated
    short Comms_ReadSerialMessageBuffer(DataBuffer buffer, IntDataBuffer length);

    short Comms_ReadSerialMessageBuffer(DataBuffer buffer, IntBuffer length);

    @Deprecated
    short Comms_ReadSocketControlMessage(DataBuffer buffer, IntDataBuffer length);

    short Comms_ReadSocketControlMessage(DataBuffer buffer, IntBuffer length);

    @Deprecated
    short Comms_ReadSocketMessage(DataBuffer buffer, IntDataBuffer length);

    short Comms_ReadSocketMessage(DataBuffer buffer, IntBuffer length);

    @Deprecated
    short Comms_SD_DeleteFile(Pointer fileName);

    short Comms_SD_DeleteFile(String fileName);

    short Comms_SD_DoesFileExist(String fileName, ByteBuffer exists);

    short Comms_SD_Format();

    @Deprecated
    short Comms_SD_GetAllFilenames(DataBuffer fileNames, IntDataBuffer length);

    short Comms_SD_GetAllFilenames(DataBuffer fileNames, IntBuffer length);

    @Deprecated
    short Comms_SD_GetAllFodlers(DataBuffer folders, IntDataBuffer length);

    short Comms_SD_GetAllFodlers(DataBuffer folders, IntBuffer length);

    @Deprecated
    short Comms_SD_GetExtractedFile(Pointer fileName, DataBuffer data, IntDataBuffer length, byte flag);

    short Comms_SD_GetExtractedFile(String fileName, DataBuffer data, IntBuffer length, byte flag);

    @Deprecated
    short Comms_SD_GetFile(Pointer fileName, DataBuffer data, IntDataBuffer length, byte flag);

    short Comms_SD_GetFile(String fileName, DataBuffer data, IntBuffer length, byte flag);

    @Deprecated
    short Comms_SD_GetInfo(LongDataBuffer totalSpace, LongDataBuffer freeSpace);

    /**
     * LongBuffer elements are 64 bits wide, so each argument reaches native code as a pointer to a
     * 64-bit integer.
     */
    short Comms_SD_GetInfo(LongBuffer totalSpace, LongBuffer freeSpace);

    @Deprecated
    short Comms_SD_GetThumbnail(Pointer fileName, DataBuffer data, IntDataBuffer length, Pointer orientation,
            byte flag);

    short Comms_SD_GetThumbnail(String fileName, DataBuffer data, IntBuffer length, ByteBuffer orientation,
            byte flag);

    @Deprecated
    short Comms_SD_GetTransferedObjects(DataBuffer objects, IntDataBuffer length);

    short Comms_SD_GetTransferedObjects(DataBuffer objects, IntBuffer length);

    short Comms_SD_SaveObjectFromCamera(ObjectInfo2.ByValue objectInfo);

    short Comms_SD_SetCurrentTime();

    @Deprecated
    short Comms_SD_SetFolder(Pointer folder);

    short Comms_SD_SetFolder(String folder);

    short Comms_SD_SetSdWebEnabled(byte enabled);

    short Comms_SD_SetTransferFlag(byte flag, String first, String second);

    short Comms_SendClientsCanSave(byte canSave);

    @Deprecated
    short Comms_SendControlMessage(byte type, Pointer message, int length, DataBuffer response,
            IntDataBuffer responseLength);

    /**
     * A byte[] is copied into native memory for the call and copied back afterwards, so native
     * writes do reach the array. The separate length must not exceed message.length, since JNA
     * does not compare the two.
     */
    short Comms_SendControlMessage(byte type, byte[] message, int length, DataBuffer response,
            IntBuffer responseLength);

    @Deprecated
    short Comms_SendControlMessageNoResponse(byte type, Pointer message, int length);

    short Comms_SendControlMessageNoResponse(byte type, byte[] message, int length);

    @Deprecated
    short Comms_SendControlRelayMessage(Pointer message, int length, byte type, byte relayFlag, byte target,
            int payloadLength, Pointer payload, DataBuffer response, IntDataBuffer responseLength);

    /**
     * The two arrays carry independent lengths: length goes with message and payloadLength with
     * payload. Each array is copied in and out on its own.
     */
    short Comms_SendControlRelayMessage(byte[] message, int length, byte type, byte relayFlag, byte target,
            int payloadLength, byte[] payload, DataBuffer response, IntBuffer responseLength);

    short Comms_SendFujiStopLiveView();

    short Comms_SendPackagedFocusChange(int direction, short steps);

    @Deprecated
    short Comms_SendPackedDelayMessage(Pointer message, int length, ShortDataBuffer response);

    short Comms_SendPackedDelayMessage(ByteBuffer message, int length, ShortBuffer response);

    @Deprecated
    short Comms_SendPtpRelayMessage(Pointer message, int length, byte relayFlag, byte target, int payloadLength,
            Pointer payload, DataBuffer response, IntDataBuffer responseLength);

    /**
     * Here message and payload are ByteBuffers rather than arrays. A direct buffer is handed over
     * by address without any copy, so native code reads and writes the buffer's memory in place.
     */
    short Comms_SendPtpRelayMessage(ByteBuffer message, int length, byte relayFlag, byte target, int payloadLength,
            ByteBuffer payload, DataBuffer response, IntBuffer responseLength);

    /**
     * Interval, duration, delay and bulbDuration are Java floats and arrive as 32-bit C floats.
     * The other numeric arguments are 32-bit ints, and bulb and flag are single bytes.
     */
    short Comms_SendRepeatImageCapture(int count, float interval, float duration, float delay, int shutterSpeed,
            int aperture, int iso, int exposureCompensation, byte bulb, float bulbDuration, byte flag);

    @Deprecated
    short Comms_SendSerialMessage(Pointer message, int length);

    short Comms_SendSerialMessage(byte[] message, int length);

    short Comms_SendWatermarkDisableToClients();

    @Deprecated
    short Comms_SendWatermarkToClients(Pointer watermark, byte position, byte size);

    short Comms_SendWatermarkToClients(String watermark, byte position, byte size);

    short Comms_ServerPing();

    void Comms_SetAsViewer();

    void Comms_SetDefaultGetEventDelegate(byte enabled);

    void Comms_SetLiveViewSharing(byte enabled);

    short Comms_SetSkipFujiRaws(byte skip);

    short Comms_ToggleSharing(byte enabled);

    short Comms_ToggleUsbInterruptRead(byte enabled);

    short Comms_UpdateFirmware(String path);

    byte Comms_WindowsDisableFtp();

    @Deprecated
    byte Comms_WindowsGetFtpInfo(Pointer enabled, DataBuffer host, DataBuffer user, DataBuffer password);

    byte Comms_WindowsGetFtpInfo(ByteBuffer enabled, DataBuffer host, DataBuffer user, DataBuffer password);

    @Deprecated
    byte Comms_WindowsSendFtpInfo(byte enabled, Pointer host, Pointer user, Pointer password);

    byte Comms_WindowsSendFtpInfo(byte enabled, String host, String user, String password);

    @Deprecated
    short Comms_WriteSocketMessage(Pointer message, int length);

    short Comms_WriteSocketMessage(byte[] message, int length);

    @Deprecated
    short Comms_WriteSocketPtpMessage(Pointer message, int length);

    short Comms_WriteSocketPtpMessage(byte[] message, int length);

    @Deprecated
    int ConnectToServer(Pointer address, Pointer port);

    int ConnectToServer(String address, int port);

    void ConvertPtpHeaderEndian(ContainerHeader header);

    void ConvertPtpObjectHostToNet(ObjectInfo2 objectInfo);

    void ForceSolicitedWaitToReturn();

    void ForceUnsolicitedWaitToReturn();

    int IntReturn();

    int IsServerConnected();

    /**
     * MutexHandle is passed as the bare native address it wraps, so the handle must come from
     * native code and not be built around unrelated memory.
     */
    int MUTEX_LOCKTimeout(MutexHandle mutex, int timeout);

    @Deprecated
    short Native_GetImage(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length, byte flag,
            Pointer orientation, byte option);

    short Native_GetImage(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length, byte flag,
            ByteBuffer orientation, byte option);

    /**
     * A String result is copied from the native char pointer into a new Java String, and a NULL
     * result becomes null. JNA frees nothing here, so any native allocation behind the text is
     * left untouched.
     */
    String Native_GetImageCachePath(ObjectInfo2 objectInfo, byte flag, byte option, ShortBuffer format,
            ByteBuffer orientation);

    short Native_GetObjectInfo(ObjectInfo2 objectInfo, byte flag);

    /**
     * This overload takes ObjectInfo2.ByReference and the deprecated one takes a plain
     * ObjectInfo2. Both are marshalled as a pointer to the structure, so only the buffer parameter
     * types differ.
     */
    short Native_GetThumbnail(ObjectInfo2.ByReference objectInfo, DataBuffer thumbnail, IntBuffer length, byte flag);

    @Deprecated
    short Native_GetThumbnail(ObjectInfo2 objectInfo, DataBuffer thumbnail, IntDataBuffer length, byte flag);

    short Native_SendImageToClients(ObjectInfo2.ByValue objectInfo, byte flag);

    /**
     * JNA keeps a callback's native entry point alive only while the Java callback object is
     * strongly reachable. The caller must hold a reference for as long as native code may invoke
     * it; otherwise native code can end up calling a stub that has already been freed.
     */
    void Native_SetRotationCallback(RotationCallback callback);

    /**
     * A result returned by value is copied into a fresh Java object, so no native memory is left
     * for the caller to release.
     */
    EventData.EventDataByValue PopEvent();

    PtpEventPointer PopEventPtr();

    void PrintPtpObject(ObjectInfo2 objectInfo);

    PropertyEntry PropertyNameFromTable(int propertyCode);

    int PropertyTypeForEosProperty(int propertyCode);

    @Deprecated
    byte PtpCache_AddEditsToCache(ObjectInfo2 objectInfo, Pointer edits, int length);

    byte PtpCache_AddEditsToCache(ObjectInfo2 objectInfo, byte[] edits, int length);

    @Deprecated
    byte PtpCache_AddExtractedToCache(ObjectInfo2 objectInfo, Pointer fileName, Pointer data, int length);

    byte PtpCache_AddExtractedToCache(ObjectInfo2 objectInfo, String fileName, ByteBuffer data, int length);

    @Deprecated
    byte PtpCache_AddImageToCache(ObjectInfo2 objectInfo, Pointer fileName, Pointer data, int length);

    /**
     * The byte[] overload copies the whole image into native memory and back again on every call.
     * The ByteBuffer forms used by other cache calls avoid this when the buffer is direct.
     */
    byte PtpCache_AddImageToCache(ObjectInfo2 objectInfo, String fileName, byte[] data, int length);

    @Deprecated
    byte PtpCache_AddModifiedImageToCache(ObjectInfo2 objectInfo, Pointer data, int length);

    byte PtpCache_AddModifiedImageToCache(ObjectInfo2 objectInfo, byte[] data, int length);

    byte PtpCache_AddObjectInfoToCache(ObjectInfo2 objectInfo);

    @Deprecated
    byte PtpCache_AddResizedImageToCache(ObjectInfo2 objectInfo, Pointer data, int length);

    byte PtpCache_AddResizedImageToCache(ObjectInfo2 objectInfo, ByteBuffer data, int length);

    @Deprecated
    byte PtpCache_AddThumbnailToCache(ObjectInfo2 objectInfo, Pointer data, int length);

    byte PtpCache_AddThumbnailToCache(ObjectInfo2 objectInfo, byte[] data, int length);

    String PtpCache_CachedExtractedImagePathForObjectInfo(ObjectInfo2 objectInfo);

    String PtpCache_CachedImagePathForObjectInfo(ObjectInfo2 objectInfo);

    String PtpCache_CachedModifiedImagePathForObjectInfo(ObjectInfo2 objectInfo);

    ImageEntry PtpCache_CachedObjectForObjectInfo(ObjectInfo2 objectInfo, byte flag);

    long PtpCache_CheckCacheSize();

    void PtpCache_CheckPurgeCache(int first, int second);

    void PtpCache_ClearCache();

    byte PtpCache_CopyThumbnailToPath(ObjectInfo2 objectInfo, String path);

    byte PtpCache_DeleteEditsFromCache(ObjectInfo2 objectInfo);

    byte PtpCache_DeleteModifiedImageFromCache(ObjectInfo2 objectInfo);

    byte PtpCache_DeleteObject(ObjectInfo2 objectInfo);

    @Deprecated
    byte PtpCache_GetEdits(ObjectInfo2 objectInfo, DataBuffer edits, IntDataBuffer length);

    byte PtpCache_GetEdits(ObjectInfo2 objectInfo, DataBuffer edits, IntBuffer length);

    @Deprecated
    byte PtpCache_GetExtractedImage(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length);

    byte PtpCache_GetExtractedImage(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length);

    ImageEntry PtpCache_GetFirstCachedObject();

    @Deprecated
    byte PtpCache_GetImage(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length);

    byte PtpCache_GetImage(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length);

    @Deprecated
    byte PtpCache_GetModifiedImage(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length);

    byte PtpCache_GetModifiedImage(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length);

    ImageEntry PtpCache_GetNextCachedObject();

    byte PtpCache_GetObjectInfo(ObjectInfo2 objectInfo, ObjectInfo2.ByReference cachedInfo);

    @Deprecated
    byte PtpCache_GetResizedImage(ObjectInfo2 objectInfo, DataBuffer image, IntDataBuffer length);

    byte PtpCache_GetResizedImage(ObjectInfo2 objectInfo, DataBuffer image, IntBuffer length);

    @Deprecated
    byte PtpCache_GetThumbnail(ObjectInfo2 objectInfo, DataBuffer thumbnail, IntDataBuffer length);

    byte PtpCache_GetThumbnail(ObjectInfo2 objectInfo, DataBuffer thumbnail, IntBuffer length);

    byte PtpCache_HasModifiedImage(ObjectInfo2 objectInfo);

    void PtpCache_LoadCacheObject(ImageEntry entry);

    @Deprecated
    byte PtpCache_LoadObjectInfoFromFile(Pointer path, ObjectInfo2 objectInfo);

    byte PtpCache_LoadObjectInfoFromFile(String path, ObjectInfo2 objectInfo);

    @Deprecated
    void PtpCache_SetCacheLocation(Pointer cachePath, Pointer imagePath);

    /**
     * Both paths are temporary native copies that are valid only during the call. Native code that
     * needs them afterwards has to keep its own copy.
     */
    void PtpCache_SetCacheLocation(String cachePath, String imagePath);

    void PtpCache_SetCacheSizeInMB(int sizeInMb);

    @Deprecated
    void PtpCache_SetOptionalImageDirectory(Pointer directory);

    void PtpCache_SetOptionalImageDirectory(String directory);

    void PtpCache_WipeCacheMemory();

    byte PtpCanonInterface_Has200ZoomLevel();

    int PtpCanonInterface_SetLiveViewZoomRatio(int ratio);

    /**
     * The command code is a short, so an operation code above 32767 must be cast first.
     * EOS_Command_SetRating, for example, becomes -28352.
     */
    String PtpCodes_StringForCommandCode(short commandCode);

    void PtpEosInterface_AdjustRawPixelSize(ObjectInfo2 objectInfo);

    int PtpEosInterface_BulbStart();

    int PtpEosInterface_BulbStop();

    byte PtpEosInterface_CameraSupported();

    byte PtpEosInterface_CanFocus();

    void PtpEosInterface_CancelFocusStack();

    int PtpEosInterface_CancelTransfer(int handle);

    byte PtpEosInterface_CheckPropertyChange(int propertyCode, int value);

    int PtpEosInterface_CompleteTransfer(int handle);

    @Deprecated
    int PtpEosInterface_ConvertYuvToBmp(Pointer yuv, int length, DataBuffer bmp);

    int PtpEosInterface_ConvertYuvToBmp(byte[] yuv, int length, DataBuffer bmp);

    short PtpEosInterface_DisableImageReview();

    /**
     * The progress callback must stay strongly reachable for the whole focus stack. JNA calls
     * invoke on the thread from which native code makes the call, attaching that thread to the JVM
     * if it is not already attached.
     */
    int PtpEosInterface_DoFocusStack(int shots, int stepSize, int delay, FocusProgressCallback callback);

    byte PtpEosInterface_DoesFormatHaveThumbnail(int format);

    int PtpEosInterface_DriveLens(int steps);

    int PtpEosInterface_ExposureCompensationStepSize();

    int PtpEosInterface_ExposureCompensationValueForStop(float stop);

    @Deprecated
    byte PtpEosInterface_ExtractLiveViewImage(DataBuffer image, IntDataBuffer length);

    byte PtpEosInterface_ExtractLiveViewImage(DataBuffer image, IntBuffer length);

    @Deprecated
    byte PtpEosInterface_ExtractQuickRaster(Pointer data, int length, IntDataBuffer offset, IntDataBuffer size);

    byte PtpEosInterface_ExtractQuickRaster(byte[] data, int length, IntBuffer offset, IntBuffer size);

    @Deprecated
    int PtpEosInterface_ExtractThumbnail(Pointer data, IntDataBuffer length, Pointer orientation);

    int PtpEosInterface_ExtractThumbnail(ByteBuffer data, IntBuffer length, ByteBuffer orientation);

    void PtpEosInterface_FinishedCardController();

    int PtpEosInterface_Focus();

    int PtpEosInterface_FocusLock();

    int PtpEosInterface_FocusUnlock();

    @Deprecated
    int PtpEosInterface_GetAllObjectsInfo(DataBuffer objects, IntDataBuffer count, byte flag, int storageId);

    /**
     * An array of ByReference structures is passed as an array of pointers, one per element. The
     * overloads also differ in return width: the two ByReference overloads return int, while the
     * IntBuffer overload with a DataBuffer returns short.
     */
    int PtpEosInterface_GetAllObjectsInfo(ObjectInfo.ObjectInfoByReference[] objects, IntDataBuffer count, byte flag,
            int storageId);

    int PtpEosInterface_GetAllObjectsInfo(ObjectInfo.ObjectInfoByReference[] objects, IntBuffer count, byte flag,
            int storageId);

    short PtpEosInterface_GetAllObjectsInfo(DataBuffer objects, IntBuffer count, byte flag, int storageId);

    @Deprecated
    int PtpEosInterface_GetEvent(DataBuffer event, IntDataBuffer length, int timeout);

    int PtpEosInterface_GetEvent(DataBuffer event, IntBuffer length, int timeout);

    @Deprecated
    int PtpEosInterface_GetExposureBracketingStops(float stop, FloatDataBuffer stops);

    int PtpEosInterface_GetExposureBracketingStops(float stop, FloatBuffer stops);

    LiveViewInfo PtpEosInterface_GetLastLiveViewInfo();

    byte PtpEosInterface_GetLastLiveViewOrientation();

    @Deprecated
    int PtpEosInterface_GetLiveViewImage(DataBuffer image, IntDataBuffer length);

    int PtpEosInterface_GetLiveViewImage(DataBuffer image, IntBuffer length);

    byte PtpEosInterface_GetLiveViewOrientation(LiveViewInfo liveViewInfo);

    byte PtpEosInterface_GetNumberOfBracketedShots();

    @Deprecated
    byte PtpEosInterface_GetOneStopInterval(int propertyCode, IntDataBuffer lower, IntDataBuffer upper);

    byte PtpEosInterface_GetOneStopInterval(int propertyCode, IntBuffer lower, IntBuffer upper);

    @Deprecated
    int PtpEosInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntDataBuffer length);

    int PtpEosInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntBuffer length);

    @Deprecated
    int PtpEosInterface_GetRating(int handle, int storageId, IntDataBuffer rating);

    short PtpEosInterface_GetRating(int handle, int storageId, IntBuffer rating);

    @Deprecated
    int PtpEosInterface_GetThumbnail(int handle, DataBuffer thumbnail, IntDataBuffer length, Pointer orientation);

    int PtpEosInterface_GetThumbnail(int handle, DataBuffer thumbnail, IntBuffer length, ByteBuffer orientation);

    short PtpEosInterface_HalfPressShutter();

    short PtpEosInterface_HalfReleaseShutter();

    byte PtpEosInterface_HasMovieServo();

    byte PtpEosInterface_ImageFormatHasJpg(int format);

    short PtpEosInterface_InitiateImageCapture(byte flag);

    int PtpEosInterface_InitiateInCameraImage();

    int PtpEosInterface_InitiateShutterRelease();

    byte PtpEosInterface_IsBulbMode();

    byte PtpEosInterface_IsDriveModeContinuous(int driveMode);

    byte PtpEosInterface_IsExposureBracketingEnabled();

    byte PtpEosInterface_IsExposureCompensationEnabled();

    @Deprecated
    byte PtpEosInterface_IsImageRaw(Pointer data);

    byte PtpEosInterface_IsImageRaw(byte[] data);

    int PtpEosInterface_KeepAlive();

    @Deprecated
    int PtpEosInterface_LiveViewImageOffset(Pointer data, int length);

    int PtpEosInterface_LiveViewImageOffset(byte[] data, int length);

    float PtpEosInterface_MaxExposureBracketStop();

    float PtpEosInterface_MaxExposureCompensationStop();

    int PtpEosInterface_MillisecondsForShutterSpeed(int shutterSpeed);

    float PtpEosInterface_MinExposureCompensationStop();

    int PtpEosInterface_PackBulbCapture(int duration, int delay, DataBuffer packet);

    @Deprecated
    int PtpEosInterface_PackBulbCommand(Pointer buffer, int offset, int duration);

    int PtpEosInterface_PackBulbCommand(ByteBuffer buffer, int offset, int duration);

    @Deprecated
    int PtpEosInterface_PackImageCapture(Pointer buffer, int offset);

    int PtpEosInterface_PackImageCapture(ByteBuffer buffer, int offset);

    @Deprecated
    byte PtpEosInterface_ParseEventBuffer(Pointer buffer, int length);

    byte PtpEosInterface_ParseEventBuffer(byte[] buffer, int length);

    @Deprecated
    byte PtpEosInterface_ParseLiveViewData(Pointer data, int length, DataBuffer image, IntDataBuffer imageLength);

    byte PtpEosInterface_ParseLiveViewData(Pointer data, int length, LiveViewInfo.ByReference[] liveViewInfo,
            IntDataBuffer imageLength);

    /**
     * As with the object-info arrays, the LiveViewInfo.ByReference elements reach native code as
     * an array of structure pointers, not as contiguous structures.
     */
    byte PtpEosInterface_ParseLiveViewData(byte[] data, int length, LiveViewInfo.ByReference[] liveViewInfo,
            IntBuffer imageLength);

    @Deprecated
    int PtpEosInterface_PressShutter(int mode, int timeout, IntDataBuffer response);

    int PtpEosInterface_PressShutter(int mode, int timeout, IntBuffer response);

    int PtpEosInterface_RawImageFormat();

    int PtpEosInterface_ReleaseShutter(int mode);

    int PtpEosInterface_ResetUiLock();

    int PtpEosInterface_SetCapacity(int capacity);

    short PtpEosInterface_SetCombinedImageFormat(int jpgFormat, int rawFormat);

    int PtpEosInterface_SetLiveViewPosition(double x, double y);

    int PtpEosInterface_SetMagnification(int magnification);

    int PtpEosInterface_SetPcConnectionMode(int mode);

    int PtpEosInterface_SetProperty(int propertyCode, int value);

    short PtpEosInterface_SetRating(int handle, int rating);

    int PtpEosInterface_SetStandardLiveViewFocus();

    int PtpEosInterface_SetUiLock();

    int PtpEosInterface_StartDepthOfFieldPreview();

    int PtpEosInterface_StartMovieMode();

    int PtpEosInterface_StartRecordMovie();

    int PtpEosInterface_StartSession();

    int PtpEosInterface_StopDepthOfFieldPreview();

    int PtpEosInterface_StopFocus();

    float PtpEosInterface_StopForExposureCompensationValue(int value);

    int PtpEosInterface_StopMovieMode();

    int PtpEosInterface_StopRecordMovie();

    byte PtpEosInterface_SupportsMirrorUp();

    byte PtpEosInterface_SupportsMovieRecording();

    int PtpEosInterface_TakeAndWaitForShot();

    int PtpEosInterface_ToggleLiveView(int mode, byte enabled);

    short PtpEosInterface_ToggleMirrorUpMode(byte enabled, byte flag);

    int PtpEosInterface_TurnOffBracketing();

    @Deprecated
    int PtpEosInterface_UnpackImageFormat(Pointer buffer, int length);

    int PtpEosInterface_UnpackImageFormat(ByteBuffer buffer, int length);

    void PtpEosInterface_WaitForCaptureComplete();

    byte PtpEosInterface_WaitForCaptureEnabled();

    short PtpEosInterface_ZoomLens(int zoom);

    @Deprecated
    int PtpFujiInterface_GetCameraProperties(DataBuffer properties, IntDataBuffer length);

    int PtpFujiInterface_GetCameraProperties(DataBuffer properties, IntBuffer length);

    short PtpFujiInterface_GetCurrentImageFormat(IntBuffer format);

    short PtpFujiInterface_GetFocusPosition(ShortBuffer position, byte refresh);

    short PtpFujiInterface_GetLensFocalLength(ShortBuffer focalLength);

    short PtpFujiInterface_GetLiveViewPosition(FloatBuffer x, FloatBuffer y, FloatBuffer width, FloatBuffer height);

    @Deprecated
    int PtpFujiInterface_GetPropertyDescription(int propertyCode, DataBuffer description, IntDataBuffer length);

    int PtpFujiInterface_GetPropertyDescription(int propertyCode, DataBuffer description, IntBuffer length);

    @Deprecated
    int PtpFujiInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntDataBuffer length);

    int PtpFujiInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntBuffer length);

    byte PtpFujiInterface_HasFocus();

    int PtpFujiInterface_InitiateImageCapture(byte flag);

    byte PtpFujiInterface_IsCameraSupported();

    byte PtpFujiInterface_IsHost();

    @Deprecated
    int PtpFujiInterface_PackagePropertyValues(IntDataBuffer propertyCodes, int count, DataBuffer packet,
            IntDataBuffer length);

    int PtpFujiInterface_PackagePropertyValues(IntBuffer propertyCodes, int count, DataBuffer packet,
            IntBuffer length);

    @Deprecated
    int PtpFujiInterface_ProcessPropertyValues(Pointer buffer, int length);

    int PtpFujiInterface_ProcessPropertyValues(ByteBuffer buffer, int length);

    int PtpFujiInterface_RefreshCameraProperties();

    short PtpFujiInterface_SetFocalDistance(short distance);

    short PtpFujiInterface_SetPcMode(byte enabled);

    short PtpFujiInterface_SetProperty(int propertyCode, int value);

    /**
     * The stop-live-view delegate is held by native code, so the Java StopLiveViewCallback object
     * has to stay referenced for as long as it is registered.
     */
    void PtpFujiInterface_SetStopLiveViewDelegate(StopLiveViewCallback callback);

    int PtpFujiInterface_StartSession();

    Pointer PtpFujiInterface_StringForImageFormat(int format);

    short PtpFujiInterface_ToggleRearDisplay(byte enabled);

    /**
     * The Java name has no underscore after PtpGenericInterface, and JNA binds by exact name.
     * Renaming the method to match its neighbours would look for a different native symbol.
     */
    int PtpGenericInterfaceStepsForStop(int stop);

    void PtpGenericInterface_AllocateMemory(DataBuffer buffer, int size);

    byte PtpGenericInterface_ApertureEnabled(int exposureMode);

    float PtpGenericInterface_ApertureValue();

    byte PtpGenericInterface_BatteryPercentage(int batteryLevel);

    @Deprecated
    float PtpGenericInterface_BumpIso(int iso, int steps, IntDataBuffer newIso);

    float PtpGenericInterface_BumpIso(int iso, int steps, IntBuffer newIso);

    Pointer PtpGenericInterface_CalculateBulbDuration(int shutterSpeed, float stops, int direction);

    int PtpGenericInterface_CameraManufacturer();

    byte PtpGenericInterface_CameraModel();

    String PtpGenericInterface_CameraSerialNumber();

    byte PtpGenericInterface_CanForceSleep();

    byte PtpGenericInterface_CanRateImage(ObjectInfo2 objectInfo);

    byte PtpGenericInterface_CanSetInCameraImageRating();

    byte PtpGenericInterface_CanStartBulb();

    byte PtpGenericInterface_CanTouchFocus();

    void PtpGenericInterface_CancelFocusStack();

    void PtpGenericInterface_CancelHdr();

    int PtpGenericInterface_CloseSession();

    /**
     * Both structures are passed as pointers and both are synced in each direction. Destination
     * reflects the native copy on return, and source is written out before the call, so its Java
     * fields must already hold the values to copy.
     */
    void PtpGenericInterface_CopyObjectInfo(ObjectInfo2.ByReference destination, ObjectInfo2.ByReference source);

    byte PtpGenericInterface_CouldDoubleShoot();

    short PtpGenericInterface_DeleteObject(int handle, int format);

    int PtpGenericInterface_DoFocusStack(int shots, int stepSize);

    int PtpGenericInterface_DoFocusStackWithCallback(int shots, int stepSize, int delay,
            FocusProgressCallback callback);

    byte PtpGenericInterface_DoHdrSequence(int shots, int step, int startPoint, int delay, byte flag,
            FocusProgressCallback callback);

    byte PtpGenericInterface_DoLiveViewFocusHack();

    short PtpGenericInterface_DriveLens(int steps);

    int PtpGenericInterface_EndGetPartialObject();

    int PtpGenericInterface_EventCheck(int timeout);

    int PtpGenericInterface_ExposureBracketValueForStop(float stop);

    byte PtpGenericInterface_ExposureCompensationEnabled(int exposureMode);

    int PtpGenericInterface_ExposureCompensationStepSize();

    int PtpGenericInterface_ExposureCompensationValueForStop(float stop);

    String PtpGenericInterface_ExtractJpgFromFileToCache(ObjectInfo2 objectInfo, String path);

    @Deprecated
    byte PtpGenericInterface_ExtractLiveViewImage(Pointer data, int length, DataBuffer image,
            IntDataBuffer imageLength, short format);

    byte PtpGenericInterface_ExtractLiveViewImage(ByteBuffer data, int length, DataBuffer image,
            IntBuffer imageLength, short format);

    @Deprecated
    Pointer PtpGenericInterface_ExtractLiveViewImageToNewBuffer(Pointer data, IntDataBuffer length, short format);

    /**
     * The returned Pointer carries no size. Any read from it, such as getByteArray(0, n), must be
     * bounded by a length obtained separately.
     */
    Pointer PtpGenericInterface_ExtractLiveViewImageToNewBuffer(ByteBuffer data, IntBuffer length, short format);

    @Deprecated
    byte PtpGenericInterface_ExtractQuickRaster(Pointer data, int length, IntDataBuffer offset, IntDataBuffer size);

    byte PtpGenericInterface_ExtractQuickRaster(byte[] data, int length, IntBuffer offset, IntBuffer size);

    @Deprecated
    int PtpGenericInterface_ExtractThumbnail(Pointer data, IntDataBuffer length, Pointer orientation, short format);

    int PtpGenericInterface_ExtractThumbnail(ByteBuffer data, IntBuffer length, ByteBuffer orientation,
            short format);

    short PtpGenericInterface_Focus();

    byte PtpGenericInterface_FocusMode();

    short PtpGenericInterface_FormatForFileName(String fileName);

    void PtpGenericInterface_FreePointer(Pointer pointer);

    @Deprecated
    int PtpGenericInterface_GetAndWriteObject(Pointer path, int handle);

    int PtpGenericInterface_GetAndWriteObject(ByteBuffer path, int handle);

    @Deprecated
    int PtpGenericInterface_GetAndWriteThumbnail(Pointer path, int handle);

    int PtpGenericInterface_GetAndWriteThumbnail(ByteBuffer path, int handle);

    @Deprecated
    byte PtpGenericInterface_GetBracketingPattern(Pointer shots, Pointer direction);

    byte PtpGenericInterface_GetBracketingPattern(ByteBuffer shots, ByteBuffer direction);

    int PtpGenericInterface_GetCameraInfo(DeviceInfo deviceInfo);

    int PtpGenericInterface_GetCameraManufacturer();

    String PtpGenericInterface_GetCameraName();

    short PtpGenericInterface_GetCurrentJpgFormat(IntBuffer format);

    short PtpGenericInterface_GetCurrentRawFormat(IntBuffer format);

    DeviceProperty PtpGenericInterface_GetEditableProperty(int propertyCode);

    String PtpGenericInterface_GetEndHdrValue(int value, int shots, int step, int startPoint, byte flag,
            byte option);

    int PtpGenericInterface_GetExposureBracketingStops(float stop, FloatBuffer stops, byte flag);

    int PtpGenericInterface_GetHdrAdjustedShutterSpeed(int shutterSpeed, float stops, int direction);

    short PtpGenericInterface_GetImageFormatDetails(int format, byte flag, ShortBuffer details,
            ByteBuffer option);

    DevicePropDesc.ByValue PtpGenericInterface_GetJniProperty(int propertyCode);

    byte PtpGenericInterface_GetLastLiveViewOrientation();

    @Deprecated
    int PtpGenericInterface_GetLiveViewImage(DataBuffer image, IntDataBuffer length);

    /**
     * This overload declares a short result and the deprecated one an int. JNA reads the native
     * return at the declared width, so only the short form compares directly with the short error
     * and response constants; the int form would need narrowing first.
     */
    short PtpGenericInterface_GetLiveViewImage(DataBuffer image, IntBuffer length);

    @Deprecated
    int PtpGenericInterface_GetLiveViewImageWithBuffer(Pointer buffer, IntDataBuffer length);

    int PtpGenericInterface_GetLiveViewImageWithBuffer(ByteBuffer buffer, IntBuffer length);

    byte PtpGenericInterface_GetLiveViewZoomLevel(byte level);

    byte PtpGenericInterface_GetMagnificationLevel();

    int PtpGenericInterface_GetMaxNumberOfHdrBulbSteps(int shutterSpeed, float stops, int direction);

    int PtpGenericInterface_GetMaxNumberOfHdrSteps(int value, int step, int startPoint, byte flag);

    float PtpGenericInterface_GetNextBracketStep(float stop, int direction);

    int PtpGenericInterface_GetNumStorageCards();

    @Deprecated
    int PtpGenericInterface_GetObject(int handle, DataBuffer data, IntDataBuffer length);

    short PtpGenericInterface_GetObject(int handle, DataBuffer data, IntBuffer length);

    @Deprecated
    Pointer PtpGenericInterface_GetObjectCachePath(int handle, Pointer cached);

    Pointer PtpGenericInterface_GetObjectCachePath(int handle, ByteBuffer cached);

    String PtpGenericInterface_GetObjectCachePathForHandle(int handle);

    @Deprecated
    int PtpGenericInterface_GetObjectHandles(int storageId, short format, short parent, DataBuffer handles,
            IntDataBuffer count);

    /**
     * Format and parent are shorts, so a format code above 32767 from the PTP_Image_Format table
     * must be cast, which turns CR2 into -20221.
     */
    short PtpGenericInterface_GetObjectHandles(int storageId, short format, short parent, DataBuffer handles,
            IntBuffer count);

    short PtpGenericInterface_GetObjectHandles2(DataBuffer handles, IntBuffer count);

    short PtpGenericInterface_GetObjectInfo(int handle, ObjectInfo2 objectInfo);

    @Deprecated
    int PtpGenericInterface_GetPartialObject(int handle, int offset, int size, DataBuffer data,
            IntDataBuffer length);

    int PtpGenericInterface_GetPartialObject(int handle, int offset, int size, DataBuffer data, IntBuffer length);

    short PtpGenericInterface_GetPossibleImageFormats(int propertyCode, DataBuffer formats, IntBuffer count);

    @Deprecated
    int PtpGenericInterface_GetPropertyDescription(int propertyCode, DataBuffer description,
            IntDataBuffer length);

    int PtpGenericInterface_GetPropertyDescription(int propertyCode, DataBuffer description, IntBuffer length);

    @Deprecated
    int PtpGenericInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntDataBuffer length);

    int PtpGenericInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntBuffer length);

    int PtpGenericInterface_GetSdAvailableShots();

    @Deprecated
    int PtpGenericInterface_GetStorageIds(DataBuffer storageIds, IntDataBuffer count);

    int PtpGenericInterface_GetStorageIds(DataBuffer storageIds, IntBuffer count);

    int PtpGenericInterface_GetStorageInfo(int storageId, StorageInfo storageInfo);

    @Deprecated
    int PtpGenericInterface_GetThumbnail(int handle, DataBuffer thumbnail, IntDataBuffer length,
            Pointer orientation);

    int PtpGenericInterface_GetThumbnail(int handle, DataBuffer thumbnail, IntBuffer length,
            ByteBuffer orientation);

    @Deprecated
    int PtpGenericInterface_GetThumbnailWithBuffer(int handle, Pointer buffer, int size);

    int PtpGenericInterface_GetThumbnailWithBuffer(int handle, ByteBuffer buffer, int size);

    byte PtpGenericInterface_Has200ZoomLevel();

    byte PtpGenericInterface_ImageFormatHasJpg(int format);

    short PtpGenericInterface_IncrementProperty(int propertyCode, int steps);

    /**
     * All four callback objects must remain strongly reachable for as long as native code may call
     * them. JNA releases a callback's native stub once its Java object has been collected.
     */
    void PtpGenericInterface_Initialize(TransportCallback transportCallback, MessageCallback messageCallback,
            UnsolicitedCallback unsolicitedCallback, CompletionCallback completionCallback);

    byte PtpGenericInterface_InitializeRepeatImageCapture(int count, byte bulb, int interval, int shutterSpeed,
            int aperture, int iso, byte flag);

    short PtpGenericInterface_InitiateImageCapture();

    short PtpGenericInterface_InitiateShutterRelease();

    byte PtpGenericInterface_IsAdjustableWBTemperature(int propertyCode, int value);

    byte PtpGenericInterface_IsAutoExposureModeManual(int exposureMode);

    byte PtpGenericInterface_IsAutoIso();

    byte PtpGenericInterface_IsBulbAvailable();

    byte PtpGenericInterface_IsBulbMode();

    byte PtpGenericInterface_IsCameraSupported();

    byte PtpGenericInterface_IsCanon();

    byte PtpGenericInterface_IsDriveModeContinuous(int driveMode);

    byte PtpGenericInterface_IsEventLoopPaused();

    byte PtpGenericInterface_IsExposureBracketingEnabled();

    byte PtpGenericInterface_IsExposureBracketingOn();

    byte PtpGenericInterface_IsExposureCompensationEnabled();

    short PtpGenericInterface_IsExposureModeCompatibleWithFocusStacking();

    byte PtpGenericInterface_IsFocusAuto();

    byte PtpGenericInterface_IsFocusStackSupported();

    byte PtpGenericInterface_IsFuji();

    byte PtpGenericInterface_IsHdrSupported();

    /**
     * Only the array is passed, with no length argument, so the native side cannot learn the
     * array's size from this call.
     */
    byte PtpGenericInterface_IsImageDataRaw(byte[] data);

    byte PtpGenericInterface_IsImageFormatJpg();

    byte PtpGenericInterface_IsImageFormatRaw();

    byte PtpGenericInterface_IsImageFormatRawPlusJpg();

    byte PtpGenericInterface_IsImagePropertyRawOnly(int format);

    byte PtpGenericInterface_IsIncrementalFocusSupported();

    byte PtpGenericInterface_IsJpgFileName(String fileName);

    byte PtpGenericInterface_IsJpgFormat(short format);

    byte PtpGenericInterface_IsLiveViewSelectorSetToMovie();

    byte PtpGenericInterface_IsMirrorModeOn();

    byte PtpGenericInterface_IsMirrorUp();

    byte PtpGenericInterface_IsMovieFormat(short format);

    byte PtpGenericInterface_IsMovieModeForcedEnabled(int mode);

    byte PtpGenericInterface_IsNikon();

    byte PtpGenericInterface_IsPropertySupported(int propertyCode);

    @Deprecated
    byte PtpGenericInterface_IsRawFileName(Pointer fileName);

    byte PtpGenericInterface_IsRawFileName(String fileName);

    byte PtpGenericInterface_IsRawFormat(short format);

    byte PtpGenericInterface_IsSony();

    byte PtpGenericInterface_IsVideoFileName(String fileName);

    int PtpGenericInterface_KeepAlive();

    @Deprecated
    int PtpGenericInterface_LengthOfJpg(Pointer data, int length);

    int PtpGenericInterface_LengthOfJpg(byte[] data, int length);

    Pointer PtpGenericInterface_LensName();

    int PtpGenericInterface_LockUi();

    float PtpGenericInterface_MaxExposureBracketStop();

    float PtpGenericInterface_MaxExposureCompensationStop(byte flag);

    byte PtpGenericInterface_MaxMovieRecordingMinutes();

    int PtpGenericInterface_MillisecondsForShutterSpeed(int shutterSpeed);

    float PtpGenericInterface_MinExposureCompensationStop(byte flag);

    short PtpGenericInterface_MitigateDoubleShoot();

    byte PtpGenericInterface_NeedsMovieRecordingFrameStretch();

    byte PtpGenericInterface_NextRepeateCapture(FocusProgressCallback callback);

    short PtpGenericInterface_NudgeLiveViewPosition(byte x, byte y);

    int PtpGenericInterface_NumBytesForProperty(DeviceProperty property);

    int PtpGenericInterface_OpenSession();

    int PtpGenericInterface_PackBulbCapture(int duration, int delay, DataBuffer packet);

    int PtpGenericInterface_PackBulbHdr(int duration, int shots, int step, int startPoint, int delay,
            DataBuffer packet, byte flag, byte option);

    int PtpGenericInterface_PackHdr(int value, int shots, int step, int startPoint, int delay, int propertyCode,
            DataBuffer packet, byte flag, byte option);

    @Deprecated
    int PtpGenericInterface_PackImageCaptureInDelay(Pointer buffer, int offset, int delay, byte bulb,
            int duration, int shutterSpeed, int aperture, int iso, byte flag, byte option);

    int PtpGenericInterface_PackImageCaptureInDelay(ByteBuffer buffer, int offset, int delay, byte bulb,
            int duration, int shutterSpeed, int aperture, int iso, byte flag, byte option);

    Pointer PtpGenericInterface_PackRepeatImageCapture(int count, int interval, int duration, int delay,
            byte bulb, int shutterSpeed, int aperture, int iso, int exposureCompensation, byte flag, byte option);

    int PtpGenericInterface_PackageFocusChange(int direction, short steps, DataBuffer packet);

    @Deprecated
    byte PtpGenericInterface_ParseLiveViewData(Pointer data, int length, DataBuffer image,
            IntDataBuffer imageLength);

    byte PtpGenericInterface_ParseLiveViewData(byte[] data, int length, DataBuffer image, IntBuffer imageLength);

    @Deprecated
    byte PtpGenericInterface_ParseObjectInfo(ObjectInfo2 objectInfo, Pointer data, int length);

    byte PtpGenericInterface_ParseObjectInfo(ObjectInfo2 objectInfo, byte[] data, int length);

    byte PtpGenericInterface_PauseEventCheckLoop();

    byte PtpGenericInterface_PopulatePropertyDescription(DeviceProperty property);

    @Deprecated
    int PtpGenericInterface_PopulatePropertyFromPropertyValueBuffer(int propertyCode, Pointer buffer, int length);

    int PtpGenericInterface_PopulatePropertyFromPropertyValueBuffer(int propertyCode, byte[] buffer, int length);

    void PtpGenericInterface_PrintDeviceInfo(DeviceInfo.ByReference deviceInfo);

    void PtpGenericInterface_PrintObjectInfo(ObjectInfo2.ByValue objectInfo);

    @Deprecated
    int PtpGenericInterface_ReadTypeValue(short type, Pointer buffer, IntDataBuffer value);

    int PtpGenericInterface_ReadTypeValue(short type, ByteBuffer buffer, IntBuffer value);

    byte PtpGenericInterface_RefreshPropertyDescription(int propertyCode);

    short PtpGenericInterface_RefreshPropertyValue(int propertyCode);

    short PtpGenericInterface_ReleaseHalfPress();

    int PtpGenericInterface_ResetPropertyValue(int propertyCode);

    byte PtpGenericInterface_ResumeEventCheckLoop();

    @Deprecated
    void PtpGenericInterface_SPrintDeviceInfo(DeviceInfo.ByReference deviceInfo, Pointer output);

    void PtpGenericInterface_SPrintDeviceInfo(DeviceInfo.ByReference deviceInfo, ByteBuffer output);

    @Deprecated
    int PtpGenericInterface_SendCommand(int operationCode, IntDataBuffer parameters, int parameterCount,
            Pointer data, int dataLength, DataBuffer response, IntDataBuffer responseLength,
            IntDataBuffer responseParameters, int timeout);

    /**
     * Native code is told how many ints to read from parameters by parameterCount, and how many
     * bytes to read from data by dataLength. JNA checks neither count against the buffers' real
     * sizes.
     */
    int PtpGenericInterface_SendCommand(int operationCode, IntBuffer parameters, int parameterCount,
            ByteBuffer data, int dataLength, DataBuffer response, IntBuffer responseLength,
            IntBuffer responseParameters, int timeout);

    int PtpGenericInterface_SendPackBulbCapture(int duration, int delay);

    byte PtpGenericInterface_SendPackRepeatImageCapture(int count, int interval, int duration, int delay,
            byte bulb, int shutterSpeed, int aperture, int iso, int exposureCompensation, byte flag, byte option);

    int PtpGenericInterface_SendPackStepPropertyWithShots(int propertyCode, int value, int shots, int step,
            int startPoint, int delay, byte flag, byte option);

    @Deprecated
    int PtpGenericInterface_SendRawCommand(int operationCode, IntDataBuffer parameters, int parameterCount,
            DataBuffer response, IntDataBuffer responseLength, IntDataBuffer responseParameters);

    /**
     * Unlike SendCommand, this form has no outgoing data buffer or timeout. It carries only the
     * operation code, its parameters and the response outputs.
     */
    int PtpGenericInterface_SendRawCommand(int operationCode, IntBuffer parameters, int parameterCount,
            DataBuffer response, IntBuffer responseLength, IntBuffer responseParameters);

    short PtpGenericInterface_SetBracketing(int bracketing);

    short PtpGenericInterface_SetConnectionHostMode(byte hostMode, byte flag);

    short PtpGenericInterface_SetFocusMode(int focusMode);

    void PtpGenericInterface_SetForceSleep(byte forceSleep);

    short PtpGenericInterface_SetImageFormat(int rawFormat, int jpgFormat);

    short PtpGenericInterface_SetLiveViewPosition(double x, double y);

    short PtpGenericInterface_SetLiveViewZoomLevel(int level);

    int PtpGenericInterface_SetMagnification(int magnification);

    short PtpGenericInterface_SetPropertyValue(int propertyCode, int value, byte flag);

    short PtpGenericInterface_SetRating(int handle, int rating);

    @Deprecated
    void PtpGenericInterface_SetSaveFolder(Pointer folder);

    void PtpGenericInterface_SetSaveFolder(ByteBuffer folder);

    short PtpGenericInterface_SetStandardLiveViewFocus();

    byte PtpGenericInterface_ShouldPresentBurstPicker(int driveMode, int value);

    byte PtpGenericInterface_ShutterSpeedEnabled(int exposureMode);

    byte PtpGenericInterface_SingleCapture();

    short PtpGenericInterface_StartBulb();

    /**
     * The EventLoopCallback is stored natively for the life of the loop, so its Java object needs
     * a strong reference for as long as the loop may still call it.
     */
    void PtpGenericInterface_StartEventCheckLoop(EventLoopCallback callback);

    short PtpGenericInterface_StartHalfPress();

    short PtpGenericInterface_StartMovieMode();

    short PtpGenericInterface_StartRecordMovie();

    short PtpGenericInterface_StartSession(byte flag);

    short PtpGenericInterface_StopBulb();

    byte PtpGenericInterface_StopEventCheckLoop(byte wait);

    short PtpGenericInterface_StopFocus();

    float PtpGenericInterface_StopForExposureBracketValue(int value);

    float PtpGenericInterface_StopForExposureCompensationValue(int value);

    short PtpGenericInterface_StopMovieMode();

    short PtpGenericInterface_StopRecordMovie();

    String PtpGenericInterface_StringForPropertyCode(int propertyCode);

    String PtpGenericInterface_StringForPropertyCodeValue(int propertyCode, int value);

    String PtpGenericInterface_StringForPropertyValue(PropertyEntry property, int value);

    byte PtpGenericInterface_SupportsCommand(int operationCode);

    byte PtpGenericInterface_SupportsElectronicLevel();

    byte PtpGenericInterface_SupportsFocusChange();

    byte PtpGenericInterface_SupportsHalfPress();

    byte PtpGenericInterface_SupportsLensZoom();

    byte PtpGenericInterface_SupportsLiveView();

    byte PtpGenericInterface_SupportsMirrorUp();

    byte PtpGenericInterface_SupportsMovieRecording();

    void PtpGenericInterface_SyncronousInitialize();

    short PtpGenericInterface_TakeAndWaitForShotToComplete();

    short PtpGenericInterface_TakeTestShot();

    short PtpGenericInterface_ToggleLiveView(int mode);

    int PtpGenericInterface_ToggleMagnification();

    short PtpGenericInterface_TurnOffBracketing();

    int PtpGenericInterface_UnlockUi();

    int PtpGetAperturePropertyCode();

    int PtpGetAutoExposurePropertyCode();

    int PtpGetAvailableShotsPropertyCode();

    int PtpGetBatteryPowerPropertyCode();

    int PtpGetDriveModePropertyCode();

    int PtpGetExposureBracketingPropertyCode();

    int PtpGetExposureCompensationPropertyCode();

    int PtpGetFocusModePropertyCode();

    int PtpGetImageFormatPropertyCode();

    int PtpGetIsoPropertyCode();

    int PtpGetMeteringModePropertyCode();

    int PtpGetShutterSpeedPropertyCode();

    int PtpGetWhiteBalancePropertyCode();

    void PtpInterface_ClientSyncronousInitialize();

    /**
     * All three structures are passed as pointers and read back after the call, so whichever of
     * them the native side fills shows its values on return.
     */
    int PtpJniInterface_BlockForEvent(DevicePropDesc property, ObjectInfo2 objectInfo, TypedValue2 event);

    ObjectInfo2.ByValue PtpJniInterface_BlockForNewObject();

    int PtpJniInterface_BlockForOob(DataBuffer buffer);

    void PtpJniInterface_BreakOobLoop();

    void PtpJniInterface_ClearEventStack();

    void PtpJniInterface_ClientSyncronousInitialize();

    void PtpJniInterface_DoneWithOobBuffer();

    void PtpJniInterface_SyncronousInitialize();

    int PtpNikonInterface_BulbStart();

    int PtpNikonInterface_BulbStop();

    void PtpNikonInterface_CancelFocusStack();

    void PtpNikonInterface_CheckAfLiveViewFocusMode();

    byte PtpNikonInterface_CheckPropertyChange(int propertyCode, int value);

    byte PtpNikonInterface_ConvertLiveViewOrientation(byte orientation);

    int PtpNikonInterface_DoFocusStack(int shots, int stepSize, int delay, int direction,
            FocusProgressCallback callback);

    int PtpNikonInterface_DriveLens(int direction, int steps);

    int PtpNikonInterface_ExposureBracketValueForStop(float stop);

    int PtpNikonInterface_ExposureCompensationStepSize();

    int PtpNikonInterface_ExposureCompensationValueForStop(float stop);

    @Deprecated
    byte PtpNikonInterface_ExtractLiveViewImage(Pointer data, IntDataBuffer length);

    byte PtpNikonInterface_ExtractLiveViewImage(ByteBuffer data, IntBuffer length);

    @Deprecated
    byte PtpNikonInterface_ExtractQuickRaster(Pointer data, int length, IntDataBuffer offset, IntDataBuffer size);

    byte PtpNikonInterface_ExtractQuickRaster(byte[] data, int length, IntBuffer offset, IntBuffer size);

    int PtpNikonInterface_Focus(byte liveView, byte wait);

    byte PtpNikonInterface_ForceApplicationModeSet();

    @Deprecated
    byte PtpNikonInterface_GetBracketingPattern(Pointer shots, Pointer direction);

    byte PtpNikonInterface_GetBracketingPattern(ByteBuffer shots, ByteBuffer direction);

    short PtpNikonInterface_GetDeviceStatus();

    @Deprecated
    int PtpNikonInterface_GetEvent(DataBuffer event, IntDataBuffer length, int timeout);

    int PtpNikonInterface_GetEvent(DataBuffer event, IntBuffer length, int timeout);

    @Deprecated
    int PtpNikonInterface_GetExposureBracketingStops(float stop, FloatDataBuffer stops);

    int PtpNikonInterface_GetExposureBracketingStops(float stop, FloatBuffer stops);

    int PtpNikonInterface_GetFocusModePropertyCode();

    ViewfinderStatus PtpNikonInterface_GetLastLiveViewInfo();

    byte PtpNikonInterface_GetLastLiveViewOrientation();

    @Deprecated
    int PtpNikonInterface_GetLiveViewImage(DataBuffer image, IntDataBuffer length);

    int PtpNikonInterface_GetLiveViewImage(DataBuffer image, IntBuffer length);

    byte PtpNikonInterface_GetMaxContinuousShots();

    @Deprecated
    byte PtpNikonInterface_GetOneStopInterval(int propertyCode, IntDataBuffer lower, IntDataBuffer upper);

    byte PtpNikonInterface_GetOneStopInterval(int propertyCode, IntBuffer lower, IntBuffer upper);

    @Deprecated
    int PtpNikonInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntDataBuffer length);

    int PtpNikonInterface_GetPropertyValue(int propertyCode, DataBuffer value, IntBuffer length);

    byte PtpNikonInterface_Has200ZoomLevel();

    byte PtpNikonInterface_ImageFormatHasJpg(int format);

    byte PtpNikonInterface_ImageFormatIsRawAndJpg();

    int PtpNikonInterface_InitiateImageCapture();

    byte PtpNikonInterface_IsAutoFocus(byte liveView);

    byte PtpNikonInterface_IsBulbMode();

    byte PtpNikonInterface_IsBulbModeAvailable();

    byte PtpNikonInterface_IsCameraSupported();

    byte PtpNikonInterface_IsDriveModeContinuous(int driveMode, int liveViewDriveMode);

    byte PtpNikonInterface_IsDriveModeMirrorUp();

    byte PtpNikonInterface_IsExposureBracketingEnabled();

    byte PtpNikonInterface_IsExposureCompensationEnabled();

    byte PtpNikonInterface_IsFocusStackSupported();

    byte PtpNikonInterface_IsHostMode();

    byte PtpNikonInterface_IsMirrorless();

    float PtpNikonInterface_MaxExposureBracketStop();

    float PtpNikonInterface_MaxExposureCompensationStop(byte flag);

    int PtpNikonInterface_MillisecondsForShutterSpeed(int shutterSpeed);

    float PtpNikonInterface_MinExposureBracketStop();

    float PtpNikonInterface_MinExposureCompensationStop(byte flag);

    int PtpNikonInterface_PackBulbCapture(int duration, int delay, DataBuffer packet);

    @Deprecated
    int PtpNikonInterface_PackBulbCommand(Pointer buffer, int offset, int duration);

    int PtpNikonInterface_PackBulbCommand(ByteBuffer buffer, int offset, int duration);

    @Deprecated
    int PtpNikonInterface_PackImageCapture(Pointer buffer, int offset);

    int PtpNikonInterface_PackImageCapture(ByteBuffer buffer, int offset);

    @Deprecated
    byte PtpNikonInterface_ParseEventBuffer(Pointer buffer, int length);

    byte PtpNikonInterface_ParseEventBuffer(byte[] buffer, int length);

    @Deprecated
    byte PtpNikonInterface_ParseLiveViewData(Pointer data, int length, DataBuffer image, IntDataBuffer imageLength);

    byte PtpNikonInterface_ParseLiveViewData(Pointer data, int length, ViewfinderStatus.ViewfinderStatusByReference[] liveViewInfo,
            IntDataBuffer imageLength);

    byte PtpNikonInterface_ParseLiveViewData(byte[] data, int length, ViewfinderStatus.ViewfinderStatusByReference[] liveViewInfo,
            IntBuffer imageLength);

    @Deprecated
    byte PtpNikonInterface_ParseLiveViewDataIntoBuffer(Pointer data, int length, ViewfinderStatus liveViewInfo,
            IntDataBuffer imageLength);

    /**
     * Unlike ParseLiveViewData above, this form takes a single ViewfinderStatus, passed as one
     * structure pointer and synced back after the call.
     */
    byte PtpNikonInterface_ParseLiveViewDataIntoBuffer(byte[] data, int length, ViewfinderStatus liveViewInfo,
            IntBuffer imageLength);

    int PtpNikonInterface_RefreshProperty(int propertyCode);

    byte PtpNikonInterface_RequiresUsbInterruptForApplicationMode();

    int PtpNikonInterface_SetBracketing(int bracketing);

    int PtpNikonInterface_SetCameraMode(int mode, byte flag);

    int PtpNikonInterface_SetFocusMode(int focusMode);

    short PtpNikonInterface_SetImageFormat(int jpgFormat, int rawFormat);

    int PtpNikonInterface_SetLiveViewFocusMode(int focusMode);

    int PtpNikonInterface_SetLiveViewPosition(double x, double y);

    int PtpNikonInterface_SetLiveViewZoomRatio(int ratio);

    int PtpNikonInterface_SetMagnification(int magnification);

    int PtpNikonInterface_SetProperty(int propertyCode, int value);

    int PtpNikonInterface_StartMovieMode();

    int PtpNikonInterface_StartRecordMovie();

    int PtpNikonInterface_StartSession();

    float PtpNikonInterface_StopForExposureBracketValue(int value, byte flag);

    float PtpNikonInterface_StopForExposureCompensationValue(int value);

    int PtpNikonInterface_StopMovieMode();

    int PtpNikonInterface_StopRecordMovie();

    Pointer PtpNikonInterface_StringForImageFormat(int format);

    byte PtpNikonInterface_SupportsAutoIso();

    byte PtpNikonInterface_SupportsFocusChange();

    byte PtpNikonInterface_SupportsMirrorUp();

    byte PtpNikonInterface_SupportsMovieRecording();

    int PtpNikonInterface_TakeAndWaitForShot();

    int PtpNikonInterface_ToggleLiveView(int mode);

    int PtpNikonInterface_TurnOffBracketing();

    byte PtpNikonInterface_UpdateProperty(int propertyCode);

    byte PtpNikon_RefreshPropertyDescription(int propertyCode);

    byte PtpSonyInterface_CheckPropertyChange(int propertyCode, int value);

    byte PtpSonyInterface_CouldDoubleShoot();

    byte PtpSonyInterface_CurrentZoomBar(IntBuffer position, IntBuffer total, IntBuffer box);

    byte PtpSonyInterface_EvChangeSize();

    int PtpSonyInterface_ExecuteHdr(int value, int shots, int step, int startPoint, byte flag, int delay,
            byte option);

    int PtpSonyInterface_ExposureCompensationStepSize();

    int PtpSonyInterface_ExposureCompensationValueForStop(float stop);

    @Deprecated
    byte PtpSonyInterface_ExtractLiveViewImage(Pointer data, IntDataBuffer length);

    byte PtpSonyInterface_ExtractLiveViewImage(ByteBuffer data, IntBuffer length);

    @Deprecated
    byte PtpSonyInterface_ExtractQuickRaster(Pointer data, int length, IntDataBuffer offset, IntDataBuffer size);

    byte PtpSonyInterface_ExtractQuickRaster(byte[] data, int length, IntBuffer offset, IntBuffer size);

    short PtpSonyInterface_GetLastLiveViewAngle();

    @Deprecated
    int PtpSonyInterface_GetLiveViewImage(DataBuffer image, IntDataBuffer length);

    int PtpSonyInterface_GetLiveViewImage(DataBuffer image, IntBuffer length);

    byte PtpSonyInterface_GetLiveViewPosition(IntBuffer x, IntBuffer y);

    int PtpSonyInterface_GetPossiblePropertyValues(int propertyCode);

    @Deprecated
    int PtpSonyInterface_HandleEventMessage(Pointer message);

    int PtpSonyInterface_HandleEventMessage(ByteBuffer message);

    byte PtpSonyInterface_ImageFormatHasJpg(int format);

    int PtpSonyInterface_IncrementProperty(int propertyCode, int steps);

    int PtpSonyInterface_InitiateImageCapture();

    int PtpSonyInterface_InitiateShutterRelease();

    byte PtpSonyInterface_IsAutoFocus();

    byte PtpSonyInterface_IsBulbMode();

    byte PtpSonyInterface_IsBulbModeAvailable();

    byte PtpSonyInterface_IsCameraReady();

    byte PtpSonyInterface_IsCameraSupported();

    byte PtpSonyInterface_IsDriveModeContinuous(int driveMode);

    byte PtpSonyInterface_IsExposureCompensationEnabled();

    int PtpSonyInterface_IsImageBeingWritten();

    int PtpSonyInterface_IsImagePending();

    byte PtpSonyInterface_IsMovieMode();

    int PtpSonyInterface_KeepAlive();

    int PtpSonyInterface_LiveViewOffset(ByteBuffer data, int length);

    float PtpSonyInterface_MaxExposureCompensationStop();

    int PtpSonyInterface_MillisecondsForShutterSpeed(int shutterSpeed);

    float PtpSonyInterface_MinExposureCompensationStop();

    @Deprecated
    int PtpSonyInterface_PackBulbCommand(Pointer buffer, int offset, int duration);

    int PtpSonyInterface_PackBulbCommand(ByteBuffer buffer, int offset, int duration);

    @Deprecated
    int PtpSonyInterface_PackImageCapture(Pointer buffer, int offset);

    int PtpSonyInterface_PackImageCapture(ByteBuffer buffer, int offset);

    int PtpSonyInterface_RefreshCameraProperties(byte flag);

    int PtpSonyInterface_SetProperty(int propertyCode, int value);

    int PtpSonyInterface_StartRecordMovie();

    int PtpSonyInterface_StartSession();

    float PtpSonyInterface_StopForExposureCompensationValue(int value);

    int PtpSonyInterface_StopRecordMovie();

    Pointer PtpSonyInterface_StringForImageFormat(int format);

    String PtpSonyInterface_StringForPropertyValue(PropertyEntry property, int value);

    byte PtpSonyInterface_SupportsFocusChange();

    byte PtpSonyInterface_SupportsSaveToSdCard();

    int PtpSonyInterface_ToggleLiveView(int mode);

    int PtpSonyInterface_TurnOffBracketing();

    byte PtpSonyInterface_WaitForPropertyToChange(int propertyCode, int value, int timeout);

    short PtpSonyInterface_ZoomLens(byte direction);

    @Deprecated
    byte PtpUtilityInterface_AddColorTrueImageToCache(long id, Pointer data, int length);

    /**
     * Utility cache entries are keyed by a Java long, which JNA passes as a 64-bit integer,
     * whereas the PtpCache_ functions identify images by an ObjectInfo2.
     */
    byte PtpUtilityInterface_AddColorTrueImageToCache(long id, ByteBuffer data, int length);

    @Deprecated
    byte PtpUtilityInterface_AddHistogramImageToCache(long id, Pointer data, int length);

    byte PtpUtilityInterface_AddHistogramImageToCache(long id, ByteBuffer data, int length);

    @Deprecated
    byte PtpUtilityInterface_AddImageToCache(long id, Pointer fileName, Pointer data, int length);

    byte PtpUtilityInterface_AddImageToCache(long id, String fileName, ByteBuffer data, int length);

    @Deprecated
    byte PtpUtilityInterface_AddResizedImageToCache(long id, Pointer data, int length);

    byte PtpUtilityInterface_AddResizedImageToCache(long id, ByteBuffer data, int length);

    String PtpUtilityInterface_CachedImagePath(long id);

    void PtpUtilityInterface_ClearCache();

    void PtpUtilityInterface_ClearCachedColorTrueImages();

    void PtpUtilityInterface_ClearCachedResizedImages();

    @Deprecated
    byte PtpUtilityInterface_GetCachedColorTrueImage(long id, DataBuffer image, IntDataBuffer length);

    byte PtpUtilityInterface_GetCachedColorTrueImage(long id, DataBuffer image, IntBuffer length);

    @Deprecated
    byte PtpUtilityInterface_GetCachedHistogramImage(long id, DataBuffer image, IntDataBuffer length);

    byte PtpUtilityInterface_GetCachedHistogramImage(long id, DataBuffer image, IntBuffer length);

    @Deprecated
    byte PtpUtilityInterface_GetCachedImage(long id, DataBuffer image, IntDataBuffer length);

    byte PtpUtilityInterface_GetCachedImage(long id, DataBuffer image, IntBuffer length);

    @Deprecated
    byte PtpUtilityInterface_GetCachedResizedImage(long id, DataBuffer image, IntDataBuffer length);

    byte PtpUtilityInterface_GetCachedResizedImage(long id, DataBuffer image, IntBuffer length);

    FileRecord PtpUtilityInterface_GetFirstCachedImage();

    FileRecord PtpUtilityInterface_GetNextCachedImage();

    byte PtpUtilityInterface_IsColorTrueImageCached(long id);

    byte PtpUtilityInterface_IsImageCached(long id);

    void PtpUtilityInterface_RemoveObjectFromCache(long id);

    @Deprecated
    void PtpUtilityInterface_SetCacheCustomPrefix(Pointer prefix);

    void PtpUtilityInterface_SetCacheCustomPrefix(String prefix);

    @Deprecated
    void PtpUtilityInterface_SetCacheLocation(Pointer path);

    void PtpUtilityInterface_SetCacheLocation(String path);

    void PtpUtilityInterface_SetCacheSizeInMB(int sizeInMb);

    @Deprecated
    byte PtpUtilityInterface_UpdateCacheWithAddedImage(long id, Pointer path);

    byte PtpUtilityInterface_UpdateCacheWithAddedImage(long id, String path);

    int Ptp_DeInitialize();

    int Ptp_GetLatestTransactionId();

    /**
     * This entry point takes only the transport and message callbacks. Like the four-callback
     * generic initializer, it needs both Java objects kept reachable while native code holds them.
     */
    void Ptp_Initialize(TransportCallback transportCallback, MessageCallback messageCallback);

    @Deprecated
    int Ptp_PackageCommand(short operationCode, IntDataBuffer parameters, byte parameterCount, Pointer data,
            int dataLength, Pointer packet, int packetSize);

    /**
     * The parameterCount here is a byte, whereas the send and wait functions take int counts. The
     * operationCode is a short, so codes above 32767 must be cast to a negative value first.
     */
    int Ptp_PackageCommand(short operationCode, IntBuffer parameters, byte parameterCount, ByteBuffer data,
            int dataLength, ByteBuffer packet, int packetSize);

    void Ptp_ResetTransactionId();

    @Deprecated
    byte Ptp_SendDataCommand(short operationCode, IntDataBuffer parameters, int parameterCount, Pointer data,
            int dataLength, IntDataBuffer transactionId);

    byte Ptp_SendDataCommand(short operationCode, IntBuffer parameters, int parameterCount, ByteBuffer data,
            int dataLength, IntBuffer transactionId);

    @Deprecated
    byte Ptp_SendStdCommand(short operationCode, IntDataBuffer parameters, int parameterCount,
            IntDataBuffer transactionId);

    byte Ptp_SendStdCommand(short operationCode, IntBuffer parameters, int parameterCount, IntBuffer transactionId);

    void Ptp_SetTransactionId(int transactionId);

    @Deprecated
    int Ptp_WaitForData(DataBuffer data, IntDataBuffer length, int transactionId, IntDataBuffer responseCode);

    int Ptp_WaitForData(DataBuffer data, IntBuffer length, int transactionId, IntBuffer responseCode);

    @Deprecated
    int Ptp_WaitForResponse(int transactionId, IntDataBuffer parameters);

    int Ptp_WaitForResponse(int transactionId, IntBuffer parameters);

    EventNode PushEvent(EventData event, byte flag);

    void ResetConnectionFailure();

    double SecondsSinceLastIncomingMessage();

    void Serial_CancelPanorama();

    short Serial_DoPanorama(int frames, byte direction, int delay, FocusProgressCallback callback);

    short Serial_GetAuthentication(ByteBuffer challenge, ByteBuffer response);

    short Serial_GetTripodBattery(IntBuffer battery);

    short Serial_SendAuthentication(ByteBuffer data, int length);

    short Serial_SendMoveTripod(byte direction);

    short Serial_SendTripodSpeed(short speed);

    int ServerSocket();

    /**
     * The delegate setters below keep a native pointer to the Java callback, so each registered
     * object must stay referenced until it is replaced.
     */
    void SetIncomingOobDelegate(IncomingOobCallback callback);

    void SetOOBDelegate(OobDelegate delegate);

    short ShortReturn();

    String StringForPtpError(int error);

    @Deprecated
    byte WaitForUnsolicitedMessageWithBuffer(DataBuffer buffer, IntDataBuffer length);

    byte WaitForUnsolicitedMessageWithBuffer(DataBuffer buffer, IntBuffer length);

    @Deprecated
    int WaitForUnsolicitedMessageWithProvidedBuffer(Pointer buffer, int size);

    int WaitForUnsolicitedMessageWithProvidedBuffer(ByteBuffer buffer, int size);

    /**
     * A plain Structure return type makes JNA treat the result as a pointer and build a new
     * ObjectInfo2 over that native memory, reading its fields. It is a different Java object from
     * the argument, and a NULL return becomes null.
     */
    ObjectInfo2 WindowsFixObjectPointer(ObjectInfo2 objectInfo);

    @Deprecated
    short big_bytes_to_uint16(Pointer bytes);

    /**
     * Only the array goes across, with no length, so it must hold at least 2 bytes. Java has no
     * unsigned types, so a 16-bit value of 32768 or more comes back negative; masking with &
     * 0xFFFF gives the unsigned number.
     */
    short big_bytes_to_uint16(byte[] bytes);

    @Deprecated
    int big_bytes_to_uint32(Pointer bytes);

    /**
     * The array must hold at least 4 bytes. A 32-bit value above 2147483647 comes back as a
     * negative int, and & 0xFFFFFFFFL recovers it as a long.
     */
    int big_bytes_to_uint32(byte[] bytes);

    @Deprecated
    float bytes_to_float32(Pointer bytes);

    float bytes_to_float32(byte[] bytes);

    @Deprecated
    short bytes_to_uint16(Pointer bytes);

    short bytes_to_uint16(byte[] bytes);

    @Deprecated
    int bytes_to_uint32(Pointer bytes);

    int bytes_to_uint32(byte[] bytes);

    short sendWatermarkDisableToClients();

    void shortTest(short value);

    @Deprecated
    void uint16_to_bytes(short value, Pointer bytes);

    /**
     * The ByteBuffer must have room for 2 bytes at the address JNA passes, because the native side
     * gets no capacity to check against.
     */
    void uint16_to_bytes(short value, ByteBuffer bytes);

    @Deprecated
    void uint32_to_bytes(int value, Pointer bytes);

    void uint32_to_bytes(int value, ByteBuffer bytes);

    /**
     * Gives native mutex handles a Java type of their own, distinct from Pointer, while JNA still
     * marshals the type as the plain address it wraps.
     */
    class MutexHandle extends PointerType {
        public MutexHandle(Pointer pointer) {
            super(pointer);
        }

        /**
         * JNA needs a public no-argument constructor to create a MutexHandle when one comes back
         * from native code. Until JNA sets it, the wrapped pointer is null.
         */
        public MutexHandle() {}
    }

    /**
     * JNA calls the single method declared in each callback interface, whatever its name (invoke
     * or apply here). A short return value reaches the native caller as a 16-bit result.
     */
    interface StopLiveViewCallback extends Callback {
        short invoke();
    }

    /**
     * The data arrives as a raw Pointer with no size of its own, so reading it must stay within
     * the accompanying length.
     */
    interface RotationCallback extends Callback {
        byte apply(Pointer data, int length, byte orientation, DataBuffer rotated, IntDataBuffer rotatedLength);
    }

    interface IncomingOobCallback extends Callback {
        void apply();
    }

    /**
     * The returned Pointer is handed to native code as a bare address, so the memory behind it
     * must stay valid after apply returns. JNA Memory objects are freed once collected, so one
     * returned here must be kept referenced.
     */
    interface OobDelegate extends Callback {
        Pointer apply(Pointer buffer);
    }

    /**
     * This single progress type serves focus stacking, HDR sequences, repeat captures and the
     * panorama call, so one implementation can be passed to any of them.
     */
    interface FocusProgressCallback extends Callback {
        void invoke(int progress);
    }

    interface CompletionCallback extends Callback {
        void apply();
    }

    interface EventLoopCallback extends Callback {
        void apply(int event);
    }

    interface UnsolicitedCallback extends Callback {
        int apply(byte flag);
    }

    interface MessageCallback extends Callback {
        short apply(DataBuffer message);
    }

    /**
     * Java does not own the memory behind data, so any bytes needed after apply returns should be
     * copied out first, for example with data.getByteArray(0, length).
     */
    interface TransportCallback extends Callback {
        short apply(Pointer data, int length);
    }
}
