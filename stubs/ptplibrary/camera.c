/*
 * ptplibrary stand-in: a plain replacement for the driver of the Wi-Fi bridge box (192.168.85.1:8382)
 * and the camera plugged into it, which can't be had here. It plays ONE box with ONE camera in
 * process: no socket is opened and nothing is sent to any address. Only the functions the app
 * calls exist (app.ptp.jna.PtpLibrary, through JNA).
 *
 * The camera keeps real state: its properties with their values and allowed values, a card of
 * objects (pictures it takes, drawn and encoded as JPEG with EXIF by image.c, RAW files and a
 * movie), the events the app waits for, the box's out-of-band channel with the progress of the
 * sequences the box runs itself (time-lapse, bulb, HDR), a lens that focuses in steps, a tripod
 * head that answers a challenge and shoots panoramas, the box's SD card (where the box keeps what
 * a Sony or Fuji takes), and a picture cache in the folder the app gives. All state lives behind
 * one mutex, never held while waiting.
 *
 * Settings: a file of key=value lines whose path is in the environment variable PTPSTUB_CONFIG,
 * read again at each ConnectToServer (no file: the defaults):
 *   maker=nikon|canon|sony|fuji   the camera's maker (default nikon); only that Is<Maker> answers 1
 *   serial=TEXT                   its serial number; a new maker or serial is a new camera (fresh
 *                                 settings and card), the same one keeps its state across reconnects
 *   connect=1|0                   0: the box refuses the connection
 *   camera=1|0                    0: the box answers but no camera is plugged in
 *   busy=0|1                      1: the camera answers Device Busy to sets and captures
 *   firmware=N                    the box's hardware version when the camera is new (default 10; below 10 the app
 *                                 offers an update, which the box keeps across reconnects)
 *   sdcard=1|0                    whether the box holds an SD card
 *   tripod=1|0                    whether a tripod head is attached to the box
 *   outbox=DIR                    where the box writes what it received: firmware.bin, clients.log
 */
#include <ctype.h>
#include <dirent.h>
#include <errno.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>
#include <openssl/evp.h>
#include <openssl/rand.h>

#include "ptpstub.h"

#define OK 0x2001
#define GENERAL_ERROR 0x2002
#define NOT_SUPPORTED 0x2005
#define INVALID_HANDLE 0x2009
#define PROP_NOT_SUPPORTED 0x200A
#define ACCESS_DENIED 0x200F
#define DEVICE_BUSY 0x2019
#define INVALID_VALUE 0x201C
#define ERR_CONNECTION (-242)
#define ERR_INVALID_INPUT (-235)
#define ERR_CANCELED (-234)
#define ERR_BULB_MODE (-233)
#define AUTOMATE_BUSY (-191)
#define SD_NOT_INITIALIZED 0x5505

#define EV_OBJECT_ADDED 0x4002
#define EV_OBJECT_REMOVED 0x4003
#define EV_PROP_CHANGED 0x4006
#define EV_OLC 0xC1A5
#define EV_END_OF_SESSION 0x4443
#define EV_NONE 0x4000

#define FMT_JPEG 0x3801
#define FMT_NEF 0x3000
#define FMT_MOV 0x300D
#define FMT_ARW 0xB101
#define FMT_CR2 0xB103
#define FMT_CANON_MOV 0xB104
#define FMT_RAF 0xB111
#define FMT_MP4 0xB982
#define BULB_CODE 0x1234
#define SCENE_EV 10.93

/* ---- the structures JNA lays out (app.ptp.jna) ---- */

typedef struct {
    int32_t objectId;
    uint16_t objectFormat, protectionStatus;
    int32_t objectCompressedSize;
    uint16_t thumbFormat;
    int32_t thumbCompressedSize, thumbPixWidth, thumbPixHeight, imagePixWidth, imagePixHeight, imageBitDepth, parentObject;
    uint16_t associationType;
    int32_t associationDesc, sequenceNumber, fieldPad1;
    char fileName[256];
    int16_t fileNameLength;
    int64_t captureDate, modificationDate;
    int32_t fieldPad2;
    char keywords[256];
    int8_t orientation;
    int32_t rating;
} ObjectInfo2;

typedef struct {
    int32_t propertyCode;
    const char *name;
    int32_t nameLength, dataType, intValue;
    const char *valueName;
    int32_t valueNameLength;
    int16_t numValidValues;
    int32_t validValuesLength;
    char *validValues;
    int8_t writeEnabled;
} DevicePropDesc;

typedef struct { int8_t type; int32_t value; } TypedValue2;

typedef struct {
    ObjectInfo2 objectInfo;
    const char *imagePath, *thumbnailPath, *modifiedFilePath, *extractedJpgPath, *editsPath;
    int32_t totalSize;
} ImageEntry;

typedef struct {
    int32_t objectId, storageId, format, objectLength, parentId, pad;
    char fileName[64];
    int32_t timestamp, rating;
} EosObject;

typedef struct {
    int8_t imageType;
    int32_t orientation;
    float angle;
    int32_t zoomAmount, selectedOriginX, selectedOriginY, displayWidth, displayHeight, selectedFrameWidth,
        selectedFrameHeight, totalWidth, totalHeight, afStatus, afFrameOriginX, afFrameOriginY, afFrameWidth,
        afFrameHeight, leftVolumeCurrent, rightVolumeCurrent, leftVolumeRecentMax, rightVolumeRecentMax,
        seconds, mSeconds, liveViewImageLength;
} LiveViewInfo;

typedef struct {
    int32_t displayInfoLength, imageLength;
    int16_t attachedWidth, attachedHeight, wholeWidth, wholeHeight, displayWidth, displayHeight,
        displayCenterX, displayCenterY, afFrameWidth, afFrameHeight, afFrameCenterX, afFrameCenterY;
    int32_t afEvaluationValue;
    int8_t focusArea, rotationDirection, isFocusing, exposureDeviation;
    int32_t shutterSpeed;
    int16_t aperture, countdownTime;
    int8_t hasFocus, isAfDrivingEnabled, reserved2[2];
    int32_t angleLevelRoll, angleLevelPitch, angleLevelYaw, remainingMovieRecordingMs;
    int8_t isRecording, isFaceAfSet, numFacesDetected, afAreaIndex, afFaceData[280];
    int8_t leftPeakSound, rightPeakSound, leftCurrentSound, rightCurrentSound, reserved3[1], isWB, reserved4[2],
        stopWB, reserved5[24];
} ViewfinderStatus;

_Static_assert(sizeof(ObjectInfo2) == 608, "ObjectInfo2 layout");
_Static_assert(sizeof(DevicePropDesc) == 72, "DevicePropDesc layout");
_Static_assert(sizeof(ImageEntry) == 656, "ImageEntry layout");
_Static_assert(sizeof(EosObject) == 96, "EosObject layout");
_Static_assert(sizeof(LiveViewInfo) == 96, "LiveViewInfo layout");
_Static_assert(sizeof(ViewfinderStatus) == 388, "ViewfinderStatus layout");

/* ---- state ---- */

enum { NIKON, CANON, SONY, FUJI };
static const char *maker_names[] = {"nikon", "canon", "sony", "fuji"};
static const char *makes[] = {"NIKON CORPORATION", "Canon", "SONY", "FUJIFILM"};
static const char *models[] = {"NIKON STAND-IN", "Canon STAND-IN", "SONY STAND-IN", "FUJIFILM STAND-IN"};
static const char *prefixes[] = {"DSC_", "IMG_", "DSC0", "DSCF"};
static const int raw_formats[] = {FMT_NEF, FMT_CR2, FMT_ARW, FMT_RAF};
static const char *raw_exts[] = {"NEF", "CR2", "ARW", "RAF"};
static const int movie_formats[] = {FMT_MOV, FMT_CANON_MOV, FMT_MP4, FMT_MOV};
static const char *movie_exts[] = {"MOV", "MOV", "MP4", "MOV"};
static const int8_t model_codes[] = {0x40, 0x41, 0x42, 0x43};

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t ev_cond = PTHREAD_COND_INITIALIZER, oob_cond = PTHREAD_COND_INITIALIZER,
                      seq_cond = PTHREAD_COND_INITIALIZER;

typedef struct {
    int code;
    const char *name;
    int value;
    char *valid;          /* "value,label:value,label..." or NULL when the camera gives no list */
    int writable;
} Prop;

typedef struct {
    ObjectInfo2 info;
    Shot shot;
    unsigned char *data, *thumb;
    int len, thumblen;
} Obj;

typedef struct Ev { struct Ev *next; int code, prop; ObjectInfo2 info; TypedValue2 tv; } Ev;
typedef struct Pkt { struct Pkt *next; int len; unsigned char data[]; } Pkt;
typedef struct { ImageEntry e; int live; } CacheEntry;

static struct {
    /* box and settings */
    int maker, built, connected, camera_on, busy, firmware, sdcard, tripod, host, skip_raws;
    char serial[64], outbox[512], address[64];
    /* camera */
    Prop props[72];
    int nprops, shots, focus, focused, mirror_up, half_press;
    double focal;
    int lv, movie_mode, recording, zoom, lv_frame;
    double lvx, lvy;
    struct timespec rec_start, bulb_start;
    int bulb_on;
    LiveViewInfo eos_lv;
    ViewfinderStatus nikon_lv;
    int16_t (*stop_lv)(void);
    /* card and the box's SD card */
    Obj *card[1024], *sd[256];
    int ncard, nsd, next_handle, sd_transfer;
    char sd_prefix[64];
    /* events and the out-of-band channel */
    Ev *ev_head, *ev_tail;
    int ev_stopped, ev_paused;
    Pkt *oob_head, *oob_tail, *oob_current;
    int oob_stopped;
    /* sequences, focus stack, panorama */
    int seq_running, seq_cancel, stack_cancel, pano_cancel;
    /* tripod head */
    uint8_t challenge[16], key[16];
    int authenticated, tripod_battery, tripod_speed, tripod_dir;
    double pan, tilt;
    struct timespec tripod_since;
    /* picture cache */
    char cache_dir[1024];
    CacheEntry *cache[2048];
    int ncache, cursor;
} st = {.firmware = 10, .camera_on = 1, .sdcard = 1, .tripod = 1};

#define LOCK() pthread_mutex_lock(&mu)
#define UNLOCK() pthread_mutex_unlock(&mu)

/* Strings handed to Java stay valid for good: each distinct text is kept once. */
static const char *keep(const char *s)
{
    static char *kept[4096];
    static int nkept;
    static pthread_mutex_t keep_mu = PTHREAD_MUTEX_INITIALIZER;
    if (!s)
        return NULL;
    pthread_mutex_lock(&keep_mu);
    for (int i = 0; i < nkept; i++)
        if (!strcmp(kept[i], s)) {
            pthread_mutex_unlock(&keep_mu);
            return kept[i];
        }
    char *copy = strdup(s);
    if (nkept < 4096)
        kept[nkept++] = copy;
    pthread_mutex_unlock(&keep_mu);
    return copy;
}

static double now(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec + ts.tv_nsec / 1e9;
}

static double since(const struct timespec *t)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (ts.tv_sec - t->tv_sec) + (ts.tv_nsec - t->tv_nsec) / 1e9;
}

/* Waits on c (mutex held) up to seconds; the mutex is released while waiting. */
static void wait_for(pthread_cond_t *c, double seconds)
{
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    long long ns = ts.tv_nsec + (long long)(seconds * 1e9);
    ts.tv_sec += ns / 1000000000LL;
    ts.tv_nsec = ns % 1000000000LL;
    pthread_cond_timedwait(c, &mu, &ts);
}

/* Sleeps up to seconds unless *flag is set (mutex held). Returns the flag. */
static int pause_unless(int *flag, double seconds)
{
    double end = now() + seconds;
    while (!*flag && now() < end)
        wait_for(&seq_cond, end - now());
    return *flag;
}

/* ---- properties ---- */

static const int shutter_num[] = {30, 15, 8, 4, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
static const int shutter_den[] = {1, 1, 1, 1, 1, 1, 2, 4, 8, 15, 30, 60, 125, 250, 500, 1000, 2000, 4000};
#define NSHUTTER 18
static const double apertures[] = {1.4, 2, 2.8, 4, 5.6, 8, 11, 16, 22};
#define NAPERTURE 9
static const int isos[] = {100, 200, 400, 800, 1600, 3200, 6400};
#define NISO 7
static const char *jpg_names[] = {"", "JPG Fine", "JPG Normal", "JPG M Fine", "JPG S Fine"};
static const int jpg_size[] = {0, 0, 0, 1, 2}, jpg_quality[] = {0, 3, 2, 3, 3};

static int shutter_value(int i)
{
    switch (st.maker) {
    case CANON: return 0x10 + 8 * i;
    case FUJI: return (int)(1000000LL * shutter_num[i] / shutter_den[i]);   /* microseconds */
    default: return shutter_num[i] << 16 | shutter_den[i];
    }
}

static int bulb_value(void) { return st.maker == CANON ? 0x0C : st.maker == SONY ? 0 : -1; }
static int aperture_value(int i) { return st.maker == CANON ? 0x08 + 8 * i : (int)lround(apertures[i] * 100); }
static int iso_value(int i) { return st.maker == CANON ? 0x48 + 8 * i : isos[i]; }
static int iso_auto_value(void) { return st.maker == CANON ? 0 : st.maker == SONY ? 0xFFFFFF : -1; }

/* Exposure compensation in thirds: Canon's byte codes, others thousandths of a stop. */
static int ev_value(int thirds)
{
    if (st.maker != CANON)
        return (int)lround(thirds * 1000.0 / 3);
    int a = abs(thirds), code = 8 * (a / 3) + (a % 3 == 1 ? 3 : a % 3 == 2 ? 5 : 0);
    return thirds < 0 ? (256 - code) & 0xFF : code;
}

static double ev_stops(int value)
{
    if (st.maker != CANON)
        return (int16_t)value / 1000.0;
    int s = (int8_t)value, a = abs(s), thirds = 3 * (a / 8) + (a % 8 >= 4 ? 2 : a % 8 >= 2 ? 1 : 0);
    return (s < 0 ? -thirds : thirds) / 3.0;
}

static void add_item(char **list, int value, const char *label)
{
    size_t n = *list ? strlen(*list) : 0;
    *list = realloc(*list, n + strlen(label) + 16);
    sprintf(*list + n, "%s%d,%s", n ? ":" : "", value, label);
}

static Prop *add_prop(int code, const char *name, int value, int writable, char *valid)
{
    Prop *p = &st.props[st.nprops++];
    p->code = code; p->name = name; p->value = value; p->writable = writable; p->valid = valid;
    return p;
}

static Prop *find_prop(int code)
{
    if (!code)
        return NULL;
    for (int i = 0; i < st.nprops; i++)
        if (st.props[i].code == code)
            return &st.props[i];
    return NULL;
}

static int prop_value(int code) { Prop *p = find_prop(code); return p ? p->value : 0; }


/* The n-th value of a list, or the count when n < 0. */
static int list_item(const char *valid, int n, int *value, char *label, int size)
{
    int i = 0;
    for (const char *s = valid; s && *s; i++) {
        const char *end = strchr(s, ':');
        if (i == n) {
            *value = atoi(s);
            if (label) {
                const char *comma = strchr(s, ',');
                int len = comma && (!end || comma < end) ? (int)((end ? end : s + strlen(s)) - comma - 1) : 0;
                snprintf(label, size, "%.*s", len, comma ? comma + 1 : "");
            }
            return 1;
        }
        s = end ? end + 1 : NULL;
    }
    return n < 0 ? i : 0;
}

static int list_index(const char *valid, int value)
{
    int v, count = list_item(valid, -1, NULL, NULL, 0);
    for (int i = 0; i < count; i++)
        if (list_item(valid, i, &v, NULL, 0) && v == value)
            return i;
    return -1;
}

static const char *label_of(Prop *p, int value)
{
    char label[64];
    int v, i = p ? list_index(p->valid, value) : -1;
    if (i < 0 || !list_item(p->valid, i, &v, label, sizeof label))
        return NULL;
    return keep(label);
}

/* The label of a property's current value, "" if none. */
static const char *current_label(int code)
{
    const char *l = label_of(find_prop(code), prop_value(code));
    return l ? l : "";
}

static char *list_of(const char *items) { return strdup(items); }

static char *shutter_list(int bulb)
{
    char *l = NULL, label[16];
    if (bulb)
        add_item(&l, bulb_value(), "Bulb");
    for (int i = 0; i < NSHUTTER; i++) {
        if (shutter_den[i] == 1)
            snprintf(label, sizeof label, "%d\"", shutter_num[i]);
        else
            snprintf(label, sizeof label, "1/%d", shutter_den[i]);
        add_item(&l, shutter_value(i), label);
    }
    return l;
}

static char *aperture_list(void)
{
    char *l = NULL, label[16];
    for (int i = 0; i < NAPERTURE; i++) {
        snprintf(label, sizeof label, apertures[i] < 10 ? "f/%.1f" : "f/%.0f", apertures[i]);
        add_item(&l, aperture_value(i), label);
    }
    return l;
}

static char *iso_list(int with_auto)
{
    char *l = NULL, label[16];
    if (with_auto)
        add_item(&l, iso_auto_value(), "Auto");
    for (int i = 0; i < NISO; i++) {
        snprintf(label, sizeof label, "%d", isos[i]);
        add_item(&l, iso_value(i), label);
    }
    return l;
}

static char *ev_list(void)
{
    char *l = NULL, label[16];
    for (int k = -9; k <= 9; k++) {
        snprintf(label, sizeof label, k ? "%+.1f" : "0.0", k / 3.0);
        add_item(&l, ev_value(k), label);
    }
    return l;
}

static const char *format_name(int value)
{
    char name[64];
    int raw = value & 0xF0, jpg = value & 0x0F;
    if (value < 0 || value > 0x24 || jpg > 4 || (raw && raw != 0x10 && raw != 0x20))
        return NULL;
    snprintf(name, sizeof name, "%s%s%s", raw == 0x10 ? "RAW" : raw == 0x20 ? "RAW S" : "",
             raw && jpg ? "+" : "", jpg ? jpg_names[jpg] : raw ? "" : "None");
    return keep(name);
}

static char *format_list(void)
{
    char *l = NULL;
    for (int raw = 0; raw <= 0x20; raw += 0x10)
        for (int jpg = 0; jpg <= 4; jpg++)
            if (raw | jpg)
                add_item(&l, raw | jpg, format_name(raw | jpg));
    return l;
}

static char *range_list(int from, int to, int step, const char *fmt)
{
    char *l = NULL, label[32];
    for (int v = from; v <= to; v += step) {
        snprintf(label, sizeof label, fmt, v);
        add_item(&l, v, label);
    }
    return l;
}

/* The property codes the app asks for, per maker (0: the camera has none). */
enum { P_APERTURE, P_EXPOSURE_MODE, P_SHOTS, P_BATTERY, P_DRIVE, P_BRACKETING, P_EV, P_FOCUS, P_FORMAT, P_ISO,
       P_METERING, P_SHUTTER, P_WB, P_WB_TEMP, NCODES };
static const int codes[4][NCODES] = {
    {0x5007, 0x500E, 0xD1F1, 0x5001, 0x5013, 0xD0C1, 0x5010, 0x500A, 0x5004, 0x500F, 0x500B, 0xD100, 0x5005, 0xD01E},
    {0xD101, 0xD105, 0xD11B, 0xD111, 0xD106, 0xD1D9, 0xD104, 0xD108, 0xD120, 0xD103, 0xD107, 0xD102, 0xD109, 0xD10A},
    {0x5007, 0x500E, 0, 0xD218, 0x5013, 0, 0x5010, 0x500A, 0x5004, 0xD21E, 0x500B, 0xD20D, 0x5005, 0xD20F},
    {0x5007, 0x500E, 0xD20D, 0x5001, 0x5013, 0, 0x5010, 0x500A, 0xD018, 0x500F, 0x500B, 0x500D, 0x5005, 0},
};
#define CODE(x) codes[st.maker][x]

/* The zoom lens runs 24..70 mm; Canon reports where it stands across that range as 0..100. */
#define LENS_WIDE 24.0
#define LENS_TELE 70.0
static int lens_position(void) { return (int)lround((st.focal - LENS_WIDE) * 100 / (LENS_TELE - LENS_WIDE)); }

/* The box keeps a Sony's or Fuji's pictures on its own SD card. */
static int box_keeps_pictures(void) { return st.maker == SONY || st.maker == FUJI; }

static void build_properties(void)
{
    for (int i = 0; i < st.nprops; i++)
        free(st.props[i].valid);
    st.nprops = 0;
    int m = st.maker;
    static const char *modes[4] = {"1,M:2,P:3,A:4,S", "0,P:1,Tv:2,Av:3,M:4,Bulb", "1,M:2,P:3,A:4,S", "1,M:2,P:3,A:4,S"};
    static const char *drives[4] = {"1,Single:2,Continuous H:32784,Continuous L:32785,Self-timer",
                                    "0,Single:1,Continuous:4,Continuous H:16,Self-timer",
                                    "1,Single:2,Continuous Hi:32786,Continuous Lo:32771,Self-timer 5s",
                                    "1,Single:2,Continuous H:32784,Continuous L:32785,Self-timer"};
    static const char *focus[4] = {"1,Manual:32784,AF-S:32785,AF-C:32786,AF-A", "0,One Shot:1,AI Servo:2,AI Focus:3,Manual",
                                   "1,MF:2,AF-S:32772,AF-C:32774,DMF", "1,MF:32769,AF-S:32770,AF-C"};
    static const char *metering[4] = {"2,Center-weighted:3,Matrix:4,Spot", "1,Spot:3,Evaluative:4,Partial:5,Center-weighted",
                                      "32769,Multi:32770,Center:32771,Entire Screen Avg:4,Spot", "2,Center-weighted:4,Spot:3,Multi"};
    static const char *wb[4] = {"2,Auto:4,Daylight:5,Fluorescent:6,Incandescent:7,Flash:32784,Cloudy:32785,Shade:32786,Color Temperature",
                                "0,Auto:1,Daylight:2,Cloudy:3,Tungsten:4,Fluorescent:5,Flash:8,Shade:9,Color Temperature",
                                "2,Auto:4,Daylight:32784,Cloudy:32785,Shade:6,Incandescent:32770,Fluorescent:7,Flash:32786,Color Temperature",
                                "2,Auto:4,Fine:32769,Shade:6,Incandescent:32771,Fluorescent:32774,Underwater"};
    static const int mode_manual[4] = {1, 3, 1, 1}, drive_single[4] = {1, 0, 1, 1}, focus_af[4] = {32784, 0, 2, 32769};
    static const int metering_default[4] = {3, 3, 32769, 3}, wb_auto[4] = {2, 0, 2, 2};

    add_prop(CODE(P_EXPOSURE_MODE), "Exposure Mode", mode_manual[m], 1, list_of(modes[m]));
    add_prop(CODE(P_SHUTTER), "Shutter Speed", shutter_value(13), 1, shutter_list(1));
    add_prop(CODE(P_APERTURE), "Aperture", aperture_value(4), 1, aperture_list());
    add_prop(CODE(P_ISO), "ISO", iso_value(2), 1, iso_list(m != NIKON));
    add_prop(CODE(P_EV), "Exposure Compensation", ev_value(0), 1, ev_list());
    add_prop(CODE(P_WB), "White Balance", wb_auto[m], 1, list_of(wb[m]));
    add_prop(CODE(P_METERING), "Metering Mode", metering_default[m], 1, list_of(metering[m]));
    add_prop(CODE(P_FOCUS), "Focus Mode", focus_af[m], 1, list_of(focus[m]));
    /* PTP names 0x5013 Still Capture Mode; a Sony calls it Drive Mode (the app draws its values apart), as a Canon its 0xD106. */
    add_prop(CODE(P_DRIVE), m == NIKON || m == FUJI ? "Still Capture Mode" : "Drive Mode", drive_single[m], 1, list_of(drives[m]));
    add_prop(CODE(P_FORMAT), "Image Format", 0x01, 1, format_list());
    add_prop(CODE(P_BATTERY), "Battery Level", 80, 0, NULL);
    if (CODE(P_SHOTS))
        add_prop(CODE(P_SHOTS), "Available Shots", 950, 0, NULL);
    if (CODE(P_WB_TEMP))
        add_prop(CODE(P_WB_TEMP), "Color Temperature", 5500, 1, range_list(2500, 10000, 100, "%dK"));
    if (m == NIKON) {
        add_prop(0xD0C1, "Bracketing", 0, 1, list_of("0,Off:1,0.3 EV:2,0.7 EV:3,1 EV:4,2 EV:5,3 EV"));
        add_prop(0xD054, "Auto ISO", 0, 1, list_of("0,Off:1,On"));
        add_prop(0xD0B5, "ISO Sensitivity", iso_value(2), 0, iso_list(0));
        add_prop(0x5008, "Focal Length", (int)lround(st.focal * 100), 0, NULL);     /* 1/100 mm */
        add_prop(0xD061, "Live View AF", 0, 1, list_of("0,AF-S:1,AF-F:2,Manual"));
        add_prop(0xD1B1, "Exposure Status", 0, 0, NULL);
        add_prop(0xD1A1, "Live View Drive Mode", 0, 1, list_of("0,Single:1,Continuous L:2,Continuous H"));
        add_prop(0x5018, "Burst Number", 1, 1, NULL);
        add_prop(0xD1A8, "Movie Shutter Speed", shutter_value(11), 1, shutter_list(0));
        add_prop(0xD1A9, "Movie Aperture", aperture_value(4), 1, aperture_list());
        add_prop(0xD1AA, "Movie ISO", iso_value(2), 1, iso_list(0));
        add_prop(0xD1AB, "Movie Exposure Compensation", ev_value(0), 1, ev_list());
        add_prop(0xD1AF, "Movie Metering Mode", 3, 1, list_of(metering[m]));
        add_prop(0xD1FA, "Movie Focus", 0, 1, list_of("0,AF-S:1,AF-F:2,Manual"));
    } else if (m == CANON) {
        add_prop(0xD1D9, "Exposure Bracketing", 0, 1, list_of("0,Off:3,0.3 EV:5,0.7 EV:8,1 EV:16,2 EV:24,3 EV"));
        add_prop(0xD13A, "Mirror Up", 0, 1, list_of("0,Off:1,On"));
        add_prop(0xD1BF, "Mirror Lockup State", 0, 0, list_of("0,Down:1,Up"));
        add_prop(0xD179, "Movie Servo AF", 0, 1, list_of("0,Off:1,On"));
        add_prop(0xD055, "Lens Zoom", lens_position(), 0, NULL);
    } else if (m == SONY) {
        add_prop(0xD22C, "Focus Area", 258, 1, list_of("1,Wide:2,Zone:3,Center:257,Flexible Spot S:258,Flexible Spot M:259,Flexible Spot L:260,Expand Flexible Spot"));
        add_prop(0xD213, "Focus Indication", 1, 0, list_of("1,Unlocked:2,Focused:3,Not Focused"));
        add_prop(0xD25D, "Zoom Bar", 0, 0, NULL);
    } else {
        add_prop(0xD171, "Focus Position", st.focus, 0, NULL);
    }
}

static int shutter_index(int value)
{
    for (int i = 0; i < NSHUTTER; i++)
        if (shutter_value(i) == value)
            return i;
    return -1;
}

static int is_bulb(void) { return prop_value(CODE(P_SHUTTER)) == bulb_value() || (st.maker == CANON && prop_value(CODE(P_EXPOSURE_MODE)) == 4); }

static double exposure_seconds(void)
{
    int i = shutter_index(prop_value(CODE(P_SHUTTER)));
    return i < 0 ? 1 : (double)shutter_num[i] / shutter_den[i];
}

static double fnumber(void)
{
    for (int i = 0; i < NAPERTURE; i++)
        if (aperture_value(i) == prop_value(CODE(P_APERTURE)))
            return apertures[i];
    return 5.6;
}

static int auto_iso(void)
{
    return st.maker == NIKON ? prop_value(0xD054) != 0 : prop_value(CODE(P_ISO)) == iso_auto_value();
}

static int iso_number(void)
{
    if (auto_iso()) {      /* the camera picks the ISO that exposes the scene right at the shutter and aperture set */
        double want = 100 * pow(fnumber(), 2) / exposure_seconds() / pow(2, SCENE_EV);
        int best = 0;
        for (int i = 1; i < NISO; i++)
            if (fabs(log2(isos[i] / want)) < fabs(log2(isos[best] / want)))
                best = i;
        return isos[best];
    }
    for (int i = 0; i < NISO; i++)
        if (iso_value(i) == prop_value(CODE(P_ISO)))
            return isos[i];
    return 400;
}

static int wb_kind(void)
{
    const char *l = current_label(CODE(P_WB));
    static const char *names[] = {"Auto", "Daylight", "Cloudy", "Shade", "Incandescent", "Fluorescent", "Flash", "Color Temperature"};
    if (l && (!strcmp(l, "Fine") || !strcmp(l, "Tungsten")))
        return !strcmp(l, "Fine") ? WB_DAYLIGHT : WB_TUNGSTEN;
    for (int i = 0; l && i < 8; i++)
        if (!strcmp(l, names[i]))
            return i;
    return WB_AUTO;
}

static int exif_metering(void)
{
    int v = prop_value(CODE(P_METERING));
    switch (st.maker) {
    case NIKON: case FUJI: return v == 2 ? 2 : v == 4 ? 3 : 5;
    case CANON: return v == 1 ? 3 : v == 4 ? 6 : v == 5 ? 2 : 5;
    case SONY: return v == 32770 ? 2 : v == 32771 ? 1 : v == 4 ? 3 : 5;
    default: return v;
    }
}

/* ---- events and the out-of-band channel (mutex held) ---- */

static Ev *queue_event(int code, int prop)
{
    Ev *e = calloc(1, sizeof *e);
    e->code = code;
    e->prop = prop;
    if (st.ev_tail) st.ev_tail->next = e; else st.ev_head = e;
    st.ev_tail = e;
    pthread_cond_broadcast(&ev_cond);
    return e;
}

static void queue_packet(const unsigned char *data, int len)
{
    Pkt *p = malloc(sizeof *p + len);
    p->next = NULL;
    p->len = len;
    memcpy(p->data, data, len);
    if (st.oob_tail) st.oob_tail->next = p; else st.oob_head = p;
    st.oob_tail = p;
    pthread_cond_broadcast(&oob_cond);
}

static void put16(unsigned char *p, int v) { p[0] = v; p[1] = v >> 8; }
static void put32(unsigned char *p, uint32_t v) { p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24; }
static void putf(unsigned char *p, float f) { uint32_t v; memcpy(&v, &f, 4); put32(p, v); }

/* A feedback packet: [u32 length][0x07 ^ 0xF0][automateType][i16 code][u32 payload length][payload]. */
static void queue_feedback(int type, int code, const unsigned char *payload, int n)
{
    unsigned char b[64];
    put32(b, 12 + n);
    b[4] = 0x07 ^ 0xF0;
    b[5] = type;
    put16(b + 6, code);
    put32(b + 8, n);
    memcpy(b + 12, payload, n);
    queue_packet(b, 12 + n);
}

static void clear_queues(void)
{
    while (st.ev_head) { Ev *e = st.ev_head; st.ev_head = e->next; free(e); }
    st.ev_tail = NULL;
    while (st.oob_head) { Pkt *p = st.oob_head; st.oob_head = p->next; free(p); }
    st.oob_tail = NULL;
}

static void changed(int code)
{
    if (find_prop(code))
        queue_event(EV_PROP_CHANGED, code);
}

/* The lens moves to position 0..1000; Fuji reports it as a property (mutex held). */
static void focus_at(int position)
{
    Prop *p = find_prop(0xD171);
    st.focus = position;
    if (p && p->value != position) {
        p->value = position;
        changed(p->code);
    }
}

static int set_prop(int code, int value)
{
    Prop *p = find_prop(code);
    if (!p)
        return PROP_NOT_SUPPORTED;
    if (!p->writable)
        return ACCESS_DENIED;
    if (p->valid && list_index(p->valid, value) < 0)
        return INVALID_VALUE;
    p->value = value;
    changed(code);
    Prop *used = find_prop(0xD0B5);       /* Nikon: the ISO in use, which auto ISO follows */
    if (used && used->value != iso_number()) {
        used->value = iso_number();
        changed(used->code);
    }
    return OK;
}

/* ---- the card ---- */

static Obj *find_obj(int handle)
{
    for (int i = 0; i < st.ncard; i++)
        if (st.card[i]->info.objectId == handle)
            return st.card[i];
    return NULL;
}

static Obj *find_sd(const char *name)
{
    const char *base = strrchr(name, '/') ? strrchr(name, '/') + 1 : name;
    for (int i = 0; i < st.nsd; i++)
        if (!strcmp(st.sd[i]->info.fileName, base))
            return st.sd[i];
    return NULL;
}

/* The object an ObjectInfo2 names: by handle, or on the box's SD card by file name (handle -1). */
static Obj *lookup(const ObjectInfo2 *info)
{
    return info->objectId == -1 ? find_sd(info->fileName) : find_obj(info->objectId);
}

/* Brightness of the picture against a correct exposure of the scene (EV100 about 10.9: 1/250 s,
 * f/5.6, ISO 400 is right). */
static double exposure_gain(double seconds, double f, int iso)
{
    return pow(2, log2(seconds * iso / 100.0 / (f * f)) + SCENE_EV);
}

/* What the camera has set now, for picture number (mutex held). */
static Shot snapshot(int number)
{
    Shot s;
    memset(&s, 0, sizeof s);
    s.number = number;
    s.when = time(NULL);
    s.exposure = exposure_seconds();
    s.fnumber = fnumber();
    s.iso = iso_number();
    s.bias = ev_stops(prop_value(CODE(P_EV)));
    if (prop_value(CODE(P_EXPOSURE_MODE)) == (st.maker == CANON ? 3 : 1) && !auto_iso())
        s.gain = exposure_gain(s.exposure, s.fnumber, s.iso);
    else
        s.gain = pow(2, s.bias);      /* the camera meters for itself */
    s.wb = wb_kind();
    s.metering = exif_metering();
    s.focal = st.focal;
    s.focus = st.focus;
    s.pan = st.pan;
    s.make = makes[st.maker];
    s.model = models[st.maker];
    snprintf(s.text[0], 64, "%s SHOT %04d", maker_names[st.maker], s.number);
    snprintf(s.text[1], 64, "%s %s ISO %d", current_label(CODE(P_SHUTTER)), current_label(CODE(P_APERTURE)), s.iso);
    snprintf(s.text[2], 64, "EV %+.1f WB %s %.0fMM", s.bias, current_label(CODE(P_WB)), s.focal);
    snprintf(s.text[3], 64, "FOCUS %d PAN %.0f", s.focus, s.pan);
    return s;
}

enum { KIND_JPEG, KIND_RAW, KIND_MOVIE };

/* Makes an object's file and thumbnail (no lock held: it takes a while). */
static Obj *make_obj(const Shot *s, int kind, const char *name, int format)
{
    Obj *o = calloc(1, sizeof *o);
    o->shot = *s;
    if (kind == KIND_RAW)
        o->data = make_raw(s, &o->len);
    else if (kind == KIND_MOVIE)
        o->data = make_movie(s, &o->len);
    else
        o->data = make_jpeg(s, 1200, 800, 1, &o->len);
    Shot t = *s;
    if (kind == KIND_MOVIE)
        snprintf(t.text[3], 64, "MOVIE");
    o->thumb = make_jpeg(&t, 160, 107, 0, &o->thumblen);
    ObjectInfo2 *i = &o->info;
    i->objectFormat = format;
    i->objectCompressedSize = o->len;
    i->thumbFormat = FMT_JPEG;
    i->thumbCompressedSize = o->thumblen;
    i->thumbPixWidth = 160;
    i->thumbPixHeight = 107;
    i->imagePixWidth = 1200;
    i->imagePixHeight = 800;
    i->imageBitDepth = 24;
    snprintf(i->fileName, sizeof i->fileName, "%s", name);
    i->fileNameLength = strlen(i->fileName);
    i->captureDate = i->modificationDate = s->when;
    i->orientation = 1;
    return o;
}

/* Puts an object on the card (mutex held) and tells the app; the box takes a Sony's or Fuji's onto
 * its SD card, where the app knows it by name (handle -1). */
static void add_to_card(Obj *o)
{
    int box = box_keeps_pictures();
    o->info.objectId = box ? -1 : st.next_handle++;
    if (box && st.nsd < 256)
        st.sd[st.nsd++] = o;
    else if (!box && st.ncard < 1024)
        st.card[st.ncard++] = o;
    memcpy(&queue_event(EV_OBJECT_ADDED, 0)->info, &o->info, sizeof o->info);
    Prop *shots = find_prop(CODE(P_SHOTS));
    if (shots && shots->value > 0) {
        shots->value--;
        changed(shots->code);
    }
    if (!box && st.sd_transfer && st.sdcard && st.nsd < 256) {
        Obj *copy = malloc(sizeof *copy);
        *copy = *o;
        snprintf(copy->info.fileName, sizeof copy->info.fileName, "%s%s", st.sd_prefix, o->info.fileName);
        copy->info.objectId = -1;
        st.sd[st.nsd++] = copy;
    }
}

/* Takes a picture (or a bulb exposure of the given seconds) as the image format says: a RAW,
 * a JPEG or both. The objects are on the card when it returns. */
static void take_picture(double bulb_seconds)
{
    LOCK();
    Shot s = snapshot(++st.shots);
    if (bulb_seconds > 0) {
        s.exposure = bulb_seconds;
        s.gain = exposure_gain(bulb_seconds, s.fnumber, s.iso);
        snprintf(s.text[1], 64, "BULB %.1fS F%.1f ISO %d", bulb_seconds, s.fnumber, s.iso);
    }
    int format = prop_value(CODE(P_FORMAT)), m = st.maker;
    UNLOCK();
    char name[64];
    Obj *raw = NULL, *jpg = NULL;
    if (format & 0xF0) {
        snprintf(name, sizeof name, "%s%04d.%s", prefixes[m], s.number, raw_exts[m]);
        raw = make_obj(&s, KIND_RAW, name, raw_formats[m]);
    }
    if (format & 0x0F) {
        snprintf(name, sizeof name, "%s%04d.JPG", prefixes[m], s.number);
        jpg = make_obj(&s, KIND_JPEG, name, FMT_JPEG);
    }
    LOCK();
    if (raw && !(m == FUJI && st.skip_raws))
        add_to_card(raw);
    if (jpg)
        add_to_card(jpg);
    UNLOCK();
}

static void build_card(void)
{
    st.ncard = st.nsd = 0;
    st.next_handle = 0x10001;
    st.shots = 0;
    int m = st.maker;
    char name[64];
    for (int n = 1; n <= 4; n++) {
        LOCK();
        Shot s = snapshot(++st.shots);
        UNLOCK();
        Obj *objs[2] = {NULL, NULL};
        if (n == 4) {
            snprintf(name, sizeof name, "%s%04d.%s", prefixes[m], n, movie_exts[m]);
            objs[0] = make_obj(&s, KIND_MOVIE, name, movie_formats[m]);
        } else {
            if (n > 1) {
                snprintf(name, sizeof name, "%s%04d.%s", prefixes[m], n, raw_exts[m]);
                objs[0] = make_obj(&s, KIND_RAW, name, raw_formats[m]);
            }
            snprintf(name, sizeof name, "%s%04d.JPG", prefixes[m], n);
            objs[1] = make_obj(&s, KIND_JPEG, name, FMT_JPEG);
        }
        LOCK();
        for (int k = 0; k < 2; k++)
            if (objs[k]) {
                objs[k]->info.objectId = st.next_handle++;
                st.card[st.ncard++] = objs[k];
            }
        UNLOCK();
    }
    /* the box's SD card starts with copies of the first two */
    for (int i = 0; i < 2; i++) {
        Obj *copy = malloc(sizeof *copy);
        *copy = *st.card[i];
        copy->info.objectId = -1;
        st.sd[st.nsd++] = copy;
    }
}

/* ---- the picture cache (files in the app's folder, an .info file per object) ---- */

static void cache_path(char *out, int size, const char *name, const char *suffix)
{
    snprintf(out, size, "%s/%s%s", st.cache_dir, name, suffix);
}

/* The thumbnail keeps the picture's extension so its name tells the kind: DSC_0002.NEF → DSC_0002.thumb.NEF */
static void thumb_path(char *out, int size, const char *name)
{
    const char *dot = strrchr(name, '.');
    snprintf(out, size, "%s/%.*s.thumb%s", st.cache_dir, dot ? (int)(dot - name) : (int)strlen(name), name, dot ? dot : "");
}

static CacheEntry *cache_find(const ObjectInfo2 *key)
{
    const char *name = strrchr(key->fileName, '/') ? strrchr(key->fileName, '/') + 1 : key->fileName;
    for (int i = 0; i < st.ncache; i++) {
        CacheEntry *c = st.cache[i];
        if (!c->live)
            continue;
        if (key->objectId != -1 && key->objectId != 0 && c->e.objectInfo.objectId == key->objectId)
            return c;
        if ((key->objectId == -1 || key->objectId == 0) && name[0] && !strcmp(c->e.objectInfo.fileName, name))
            return c;
    }
    return NULL;
}

static int write_file(const char *path, const void *data, int len)
{
    FILE *f = fopen(path, "wb");
    if (!f)
        return 0;
    int ok = fwrite(data, 1, len, f) == (size_t)len;
    return fclose(f) == 0 && ok;
}

/* Whether the file at path holds exactly these bytes. */
static int same_file(const char *path, const unsigned char *data, int len)
{
    FILE *f = fopen(path, "rb");
    unsigned char *have = malloc(len + 1);
    int same = f && fread(have, 1, len + 1, f) == (size_t)len && !memcmp(have, data, len);
    if (f)
        fclose(f);
    free(have);
    return same;
}

static CacheEntry *cache_add(const ObjectInfo2 *info)
{
    if (!st.cache_dir[0] || !info->fileName[0])
        return NULL;
    ObjectInfo2 key = *info;
    key.objectId = -1;             /* one entry per file name */
    CacheEntry *c = cache_find(&key);
    if (!c) {
        if (st.ncache >= 2048)
            return NULL;
        c = calloc(1, sizeof *c);
        st.cache[st.ncache++] = c;
    }
    c->live = 1;
    c->e.objectInfo = *info;
    char path[1400];
    cache_path(path, sizeof path, info->fileName, ".info");
    write_file(path, info, sizeof *info);
    Obj *o = lookup(info);
    if (o) {
        thumb_path(path, sizeof path, info->fileName);
        write_file(path, o->thumb, o->thumblen);
    }
    return c;
}

static void load_cache(void)
{
    st.ncache = st.cursor = 0;
    DIR *d = opendir(st.cache_dir);
    struct dirent *de;
    while (d && (de = readdir(d))) {
        size_t n = strlen(de->d_name);
        if (n < 6 || strcmp(de->d_name + n - 5, ".info"))
            continue;
        char path[1400];
        snprintf(path, sizeof path, "%s/%s", st.cache_dir, de->d_name);
        FILE *f = fopen(path, "rb");
        ObjectInfo2 info;
        if (f && fread(&info, sizeof info, 1, f) == 1 && st.ncache < 2048) {
            CacheEntry *c = calloc(1, sizeof *c);
            c->e.objectInfo = info;
            c->live = 1;
            st.cache[st.ncache++] = c;
        }
        if (f)
            fclose(f);
    }
    if (d)
        closedir(d);
}

static void cache_remove_files(const char *name)
{
    char path[1400];
    static const char *suffixes[] = {"", ".info", ".ext.jpg"};
    for (int i = 0; i < 3; i++) {
        cache_path(path, sizeof path, name, suffixes[i]);
        unlink(path);
    }
    thumb_path(path, sizeof path, name);
    unlink(path);
}

/* ---- box settings ---- */

static void read_config(int *maker, char *serial, int *refuse, int *firmware)
{
    *maker = NIKON;
    *refuse = 0;
    *firmware = 10;
    serial[0] = 0;
    st.camera_on = st.sdcard = st.tripod = 1;
    st.busy = 0;
    st.outbox[0] = 0;
    const char *path = getenv("PTPSTUB_CONFIG");
    FILE *f = path ? fopen(path, "r") : NULL;
    char line[600], key[64], value[520];
    while (f && fgets(line, sizeof line, f)) {
        if (sscanf(line, " %63[^= ] = %519[^\r\n]", key, value) != 2)
            continue;
        if (!strcmp(key, "maker")) {
            for (int i = 0; i < 4; i++)
                if (!strcasecmp(value, maker_names[i]))
                    *maker = i;
        } else if (!strcmp(key, "serial")) snprintf(serial, 64, "%s", value);
        else if (!strcmp(key, "connect")) *refuse = !atoi(value);
        else if (!strcmp(key, "camera")) st.camera_on = atoi(value);
        else if (!strcmp(key, "busy")) st.busy = atoi(value);
        else if (!strcmp(key, "firmware")) *firmware = atoi(value);
        else if (!strcmp(key, "sdcard")) st.sdcard = atoi(value);
        else if (!strcmp(key, "tripod")) st.tripod = atoi(value);
        else if (!strcmp(key, "outbox")) snprintf(st.outbox, sizeof st.outbox, "%s", value);
    }
    if (f)
        fclose(f);
    if (!serial[0])
        snprintf(serial, 64, "%s-0001", maker_names[*maker]);
}

static void record(const char *file, const void *data, int len, const char *mode)
{
    if (!st.outbox[0])
        return;
    char path[700];
    snprintf(path, sizeof path, "%s/%s", st.outbox, file);
    FILE *f = fopen(path, mode);
    if (f) {
        fwrite(data, 1, len, f);
        fclose(f);
    }
}

/* =====================================================================================
 * A. Connection, session, host mode
 * ===================================================================================== */

int ConnectToServer(const char *address, int port)
{
    int maker, refuse, firmware;
    char serial[64];
    (void)port;
    LOCK();
    read_config(&maker, serial, &refuse, &firmware);
    int rebuild = !st.built || maker != st.maker || strcmp(serial, st.serial);
    UNLOCK();
    if (refuse || !address || !address[0])
        return 0;
    if (rebuild) {
        LOCK();
        st.seq_cancel = st.stack_cancel = st.pano_cancel = 1;      /* the old box's sequence ends first */
        pthread_cond_broadcast(&seq_cond);
        while (st.seq_running)
            wait_for(&seq_cond, 0.1);
        st.maker = maker;
        st.firmware = firmware;           /* a new box; an updated one keeps its version */
        snprintf(st.serial, sizeof st.serial, "%s", serial);
        st.focus = 500;
        st.focal = 50;
        build_properties();
        st.lvx = st.lvy = 0.5;
        st.lv = st.movie_mode = st.recording = st.zoom = st.mirror_up = 0;
        st.tripod_battery = 4800;      /* the head's battery in mV */
        st.tripod_speed = 512;
        UNLOCK();
        build_card();
        LOCK();
        st.built = 1;
        UNLOCK();
    }
    LOCK();
    snprintf(st.address, sizeof st.address, "%s", address);
    st.connected = 1;
    st.authenticated = 0;
    clear_queues();
    st.ev_stopped = st.oob_stopped = st.ev_paused = 0;
    UNLOCK();
    return 1;
}

int IsServerConnected(void) { return st.connected; }

int CloseServerConnection(void)
{
    LOCK();
    st.connected = 0;
    st.ev_stopped = st.oob_stopped = 1;
    st.seq_cancel = st.stack_cancel = st.pano_cancel = 1;
    pthread_cond_broadcast(&ev_cond);
    pthread_cond_broadcast(&oob_cond);
    pthread_cond_broadcast(&seq_cond);
    UNLOCK();
    return 1;
}

int16_t Comms_IsCameraConnected(uint8_t *connected)
{
    if (!st.connected)
        return ERR_CONNECTION;
    *connected = st.camera_on;
    return OK;
}

void PtpJniInterface_SyncronousInitialize(void) {}

void Comms_SetDefaultGetEventDelegate(int8_t enabled) { (void)enabled; }

int16_t PtpGenericInterface_StartSession(int8_t host)
{
    LOCK();
    int ok = st.connected && st.camera_on;
    if (ok) {
        st.host = host;
        st.ev_stopped = st.oob_stopped = st.ev_paused = 0;
    }
    UNLOCK();
    return ok ? OK : ERR_CONNECTION;
}

int16_t Comms_PopulateNikonPropertyValues(void) { return st.maker == NIKON ? OK : NOT_SUPPORTED; }

int16_t PtpGenericInterface_SetConnectionHostMode(int8_t host, int8_t flag)
{
    (void)flag;
    if (st.maker != NIKON && st.maker != FUJI)
        return NOT_SUPPORTED;
    st.host = host;
    return OK;
}

int8_t PtpNikonInterface_IsHostMode(void) { return st.maker == NIKON && st.host; }
int8_t PtpFujiInterface_IsHost(void) { return st.maker == FUJI && st.host; }

void PtpFujiInterface_SetStopLiveViewDelegate(int16_t (*callback)(void)) { st.stop_lv = callback; }

int16_t Comms_SetSkipFujiRaws(int8_t skip)
{
    if (st.maker != FUJI)
        return NOT_SUPPORTED;
    st.skip_raws = skip;
    return OK;
}

/* =====================================================================================
 * B. Identity and capabilities
 * ===================================================================================== */

int8_t PtpGenericInterface_IsNikon(void) { return st.maker == NIKON; }
int8_t PtpGenericInterface_IsCanon(void) { return st.maker == CANON; }
int8_t PtpGenericInterface_IsSony(void) { return st.maker == SONY; }
int8_t PtpGenericInterface_IsFuji(void) { return st.maker == FUJI; }
int8_t PtpGenericInterface_CameraModel(void) { return model_codes[st.maker]; }
const char *PtpGenericInterface_GetCameraName(void) { return models[st.maker]; }
const char *PtpGenericInterface_CameraSerialNumber(void) { return keep(st.serial); }

/* "None" of a format part: Canon's grid draws -1 as a dash, the others name 0. */
static int no_format(void) { return st.maker == CANON ? -1 : 0; }

int16_t PtpGenericInterface_GetCurrentJpgFormat(int *format)
{
    int jpg = prop_value(CODE(P_FORMAT)) & 0x0F;
    *format = jpg ? jpg : no_format();
    return OK;
}

int16_t PtpGenericInterface_GetCurrentRawFormat(int *format)
{
    int raw = prop_value(CODE(P_FORMAT)) & 0xF0;
    *format = raw ? raw : no_format();
    return OK;
}

int8_t PtpGenericInterface_IsPropertySupported(int code)
{
    LOCK();
    int found = find_prop(code) != NULL;
    UNLOCK();
    return found;
}

int8_t PtpGenericInterface_SupportsElectronicLevel(void) { return 1; }
int8_t PtpGenericInterface_SupportsFocusChange(void) { return 1; }
int8_t PtpGenericInterface_SupportsLensZoom(void) { return st.maker == CANON || st.maker == SONY; }
int8_t PtpGenericInterface_SupportsMirrorUp(void) { return st.maker == CANON; }
int8_t PtpGenericInterface_SupportsMovieRecording(void) { return 1; }
int8_t PtpGenericInterface_SupportsHalfPress(void) { return 1; }
int8_t PtpGenericInterface_SupportsLiveView(void) { return 1; }
int8_t PtpGenericInterface_CanTouchFocus(void) { return 1; }
int8_t PtpGenericInterface_Has200ZoomLevel(void) { return 1; }
int8_t PtpGenericInterface_IsHdrSupported(void) { return 1; }
int8_t PtpGenericInterface_IsIncrementalFocusSupported(void) { return 1; }
int8_t PtpGenericInterface_IsFocusStackSupported(void) { return 1; }
int8_t PtpGenericInterface_IsMirrorModeOn(void) { return st.maker == CANON && prop_value(0xD13A); }
int8_t PtpGenericInterface_IsMirrorUp(void) { return st.mirror_up; }
int8_t PtpNikonInterface_IsMirrorless(void) { return 0; }
int8_t PtpGenericInterface_IsLiveViewSelectorSetToMovie(void) { return 0; }

/* Focus stacking needs the aperture to stay put: manual or aperture priority. */
int16_t PtpGenericInterface_IsExposureModeCompatibleWithFocusStacking(void)
{
    int mode = prop_value(CODE(P_EXPOSURE_MODE));
    return st.maker == CANON ? mode == 2 || mode == 3 : mode == 1 || mode == 3;
}

/* =====================================================================================
 * C. Properties, exposure and image format
 * ===================================================================================== */

int PtpGetAperturePropertyCode(void) { return CODE(P_APERTURE); }
int PtpGetAutoExposurePropertyCode(void) { return CODE(P_EXPOSURE_MODE); }
int PtpGetAvailableShotsPropertyCode(void) { return CODE(P_SHOTS); }
int PtpGetBatteryPowerPropertyCode(void) { return CODE(P_BATTERY); }
int PtpGetDriveModePropertyCode(void) { return CODE(P_DRIVE); }
int PtpGetExposureBracketingPropertyCode(void) { return CODE(P_BRACKETING); }
int PtpGetExposureCompensationPropertyCode(void) { return CODE(P_EV); }
int PtpGetFocusModePropertyCode(void) { return CODE(P_FOCUS); }
int PtpGetImageFormatPropertyCode(void) { return CODE(P_FORMAT); }
int PtpGetIsoPropertyCode(void) { return CODE(P_ISO); }
int PtpGetMeteringModePropertyCode(void) { return CODE(P_METERING); }
int PtpGetShutterSpeedPropertyCode(void) { return CODE(P_SHUTTER); }
int PtpGetWhiteBalancePropertyCode(void) { return CODE(P_WB); }

/* Returned by value; validValues is malloc'd for the caller to free with FreePointer. */
DevicePropDesc PtpGenericInterface_GetJniProperty(int code)
{
    DevicePropDesc d;
    memset(&d, 0, sizeof d);
    LOCK();
    Prop *p = find_prop(code);
    if (p) {
        const char *value_name = label_of(p, p->value);
        if (!value_name) {
            char number[16];
            snprintf(number, sizeof number, "%d", p->value);
            value_name = keep(number);
        }
        d.propertyCode = code;
        d.name = p->name;
        d.nameLength = strlen(p->name);
        d.dataType = 6;   /* INT32 */
        d.intValue = p->value;
        d.valueName = value_name;
        d.valueNameLength = strlen(value_name);
        d.numValidValues = list_item(p->valid, -1, NULL, NULL, 0);
        if (d.numValidValues) {
            d.validValues = strdup(p->valid);
            d.validValuesLength = strlen(p->valid);
        }
        d.writeEnabled = p->writable;
    }
    UNLOCK();
    return d;
}

const char *PtpGenericInterface_StringForPropertyCode(int code)
{
    LOCK();
    Prop *p = find_prop(code);
    const char *name = p ? p->name : code == BULB_CODE ? "Bulb Duration" : NULL;
    UNLOCK();
    return name;
}

const char *PtpGenericInterface_StringForPropertyCodeValue(int code, int value)
{
    LOCK();
    Prop *p = find_prop(code);
    const char *label = p ? label_of(p, value) : NULL;
    UNLOCK();
    return label;
}

int16_t PtpGenericInterface_SetPropertyValue(int code, int value, int8_t flag)
{
    (void)flag;
    LOCK();
    int result = st.busy || st.seq_running ? DEVICE_BUSY : set_prop(code, value);
    UNLOCK();
    return result;
}

/* Moves a property steps places along its list of values (Sony's up/down dial). */
int16_t PtpGenericInterface_IncrementProperty(int code, int steps)
{
    LOCK();
    Prop *p = find_prop(code);
    int result, v;
    if (!p || !p->valid) {
        result = PROP_NOT_SUPPORTED;
    } else if (st.busy || st.seq_running) {
        result = DEVICE_BUSY;
    } else {
        int n = list_item(p->valid, -1, NULL, NULL, 0), i = list_index(p->valid, p->value) + steps;
        i = i < 0 ? 0 : i >= n ? n - 1 : i;
        list_item(p->valid, i, &v, NULL, 0);
        result = set_prop(code, v);
    }
    UNLOCK();
    return result;
}

int8_t PtpGenericInterface_RefreshPropertyDescription(int code) { return PtpGenericInterface_IsPropertySupported(code); }

int8_t PtpNikonInterface_UpdateProperty(int code)
{
    LOCK();
    int found = find_prop(code) != NULL;
    changed(code);
    UNLOCK();
    return found;
}

int PtpGenericInterface_ExposureCompensationStepSize(void) { return 3; }
float PtpGenericInterface_MaxExposureCompensationStop(int8_t movie) { (void)movie; return 3; }
float PtpGenericInterface_MinExposureCompensationStop(int8_t movie) { (void)movie; return -3; }
float PtpGenericInterface_MaxExposureBracketStop(void) { return 3; }
float PtpGenericInterface_StopForExposureCompensationValue(int value) { return ev_stops(value); }
float PtpEosInterface_StopForExposureCompensationValue(int value) { return ev_stops(value); }

/* The step between the frames of the camera's own bracketing, in stops (0 = off). */
float PtpGenericInterface_StopForExposureBracketValue(int value)
{
    static const float nikon[] = {0, 1 / 3.0f, 2 / 3.0f, 1, 2, 3};
    if (st.maker == NIKON)
        return value >= 0 && value <= 5 ? nikon[value] : 0;
    return (float)ev_stops(value);
}

int PtpGenericInterface_GetExposureBracketingStops(float stop, float *stops, int8_t flag)
{
    (void)flag;
    if (stop <= 0)
        return 0;
    stops[0] = -stop;
    stops[1] = 0;
    stops[2] = stop;
    return 3;
}

float PtpGenericInterface_ApertureValue(void) { return (float)fnumber(); }

int PtpGenericInterface_MillisecondsForShutterSpeed(int value)
{
    int i = shutter_index(value);
    return i < 0 ? 0 : 1000 * shutter_num[i] / shutter_den[i];
}

static int focus_manual(void)
{
    static const int manual[4] = {1, 3, 1, 1};
    return prop_value(CODE(P_FOCUS)) == manual[st.maker];
}

int8_t PtpGenericInterface_FocusMode(void) { return focus_manual() ? 1 : 0; }
int8_t PtpGenericInterface_IsFocusAuto(void) { return !focus_manual(); }
int8_t PtpNikonInterface_IsAutoFocus(int8_t live_view) { (void)live_view; return !focus_manual(); }
int8_t PtpGenericInterface_IsAutoIso(void) { return auto_iso(); }
int8_t PtpGenericInterface_IsAutoExposureModeManual(int mode) { return st.maker == CANON ? mode == 3 || mode == 4 : mode == 1; }
int8_t PtpGenericInterface_IsBulbAvailable(void) { return 1; }
int8_t PtpGenericInterface_IsBulbMode(void) { return is_bulb(); }

int8_t PtpGenericInterface_IsDriveModeContinuous(int mode)
{
    static const int continuous[4][2] = {{2, 32784}, {1, 4}, {2, 32786}, {2, 32784}};
    return mode == continuous[st.maker][0] || mode == continuous[st.maker][1];
}

int8_t PtpGenericInterface_IsAdjustableWBTemperature(int code, int value)
{
    Prop *p = find_prop(code);
    const char *label = p && code == CODE(P_WB) ? label_of(p, value) : NULL;
    return label && !strcmp(label, "Color Temperature") && CODE(P_WB_TEMP);
}

int8_t PtpGenericInterface_IsExposureBracketingOn(void) { return CODE(P_BRACKETING) && prop_value(CODE(P_BRACKETING)) != 0; }
int8_t PtpGenericInterface_IsImageFormatJpg(void) { return (prop_value(CODE(P_FORMAT)) & 0xFF) < 0x10; }
int8_t PtpGenericInterface_IsImageFormatRaw(void) { int f = prop_value(CODE(P_FORMAT)); return (f & 0xF0) && !(f & 0x0F); }
int8_t PtpGenericInterface_IsImageFormatRawPlusJpg(void) { int f = prop_value(CODE(P_FORMAT)); return (f & 0xF0) && (f & 0x0F); }
int8_t PtpGenericInterface_BatteryPercentage(int level) { return level < 0 ? 0 : level > 100 ? 100 : level; }
int PtpGenericInterface_GetSdAvailableShots(void) { return CODE(P_SHOTS) ? prop_value(CODE(P_SHOTS)) : 950; }
int8_t PtpNikonInterface_GetMaxContinuousShots(void) { return 100; }
int8_t PtpNikonInterface_SupportsAutoIso(void) { return st.maker == NIKON; }

/* 0: autofocus, 1: manual focus. */
int16_t PtpGenericInterface_SetFocusMode(int mode)
{
    static const int manual[4] = {1, 3, 1, 1}, af[4] = {32784, 0, 2, 32769};
    LOCK();
    int result = st.busy ? DEVICE_BUSY : set_prop(CODE(P_FOCUS), mode ? manual[st.maker] : af[st.maker]);
    UNLOCK();
    return result;
}

/* One of the bracketing property's values, stored as a set would. */
int16_t PtpGenericInterface_SetBracketing(int value)
{
    LOCK();
    int result = !CODE(P_BRACKETING) ? NOT_SUPPORTED : st.busy || st.seq_running ? DEVICE_BUSY : set_prop(CODE(P_BRACKETING), value);
    UNLOCK();
    return result;
}

int16_t PtpGenericInterface_TurnOffBracketing(void)
{
    LOCK();
    int result = CODE(P_BRACKETING) ? set_prop(CODE(P_BRACKETING), 0) : OK;
    UNLOCK();
    return result;
}

int16_t PtpEosInterface_ToggleMirrorUpMode(int8_t enable, int8_t flag)
{
    (void)flag;
    LOCK();
    int result = st.maker == CANON ? set_prop(0xD13A, enable ? 1 : 0) : NOT_SUPPORTED;
    if (!enable)
        st.mirror_up = 0;
    UNLOCK();
    return result;
}

/* The formats offered: 6 the RAW kinds, 1 the JPG kinds, each with "none" first. */
int16_t PtpGenericInterface_GetPossibleImageFormats(int selector, int **formats, int *count)
{
    int *list = malloc(5 * sizeof *list), n = 0;
    if (selector == 6) {
        list[n++] = no_format(); list[n++] = 0x10; list[n++] = 0x20;
    } else if (selector == 1) {
        list[n++] = no_format();
        for (int j = 1; j <= 4; j++)
            list[n++] = j;
    } else {
        free(list);
        return ERR_INVALID_INPUT;
    }
    *formats = list;
    *count = n;
    return OK;
}

/* The RAW kind first, then the JPG kind, as the one caller (SetImageFormatTask) passes them. */
int16_t PtpGenericInterface_SetImageFormat(int raw, int jpg)
{
    jpg = jpg == no_format() ? 0 : jpg;
    raw = raw == no_format() ? 0 : raw;
    if (jpg < 0 || jpg > 4 || (raw != 0 && raw != 0x10 && raw != 0x20) || !(jpg | raw))
        return INVALID_VALUE;
    LOCK();
    int result = st.busy ? DEVICE_BUSY : set_prop(CODE(P_FORMAT), raw | jpg);
    UNLOCK();
    return result;
}

/* The RAW (selector 6) or JPG (1) part of a format: its size and its RAW type or JPG quality. */
int16_t PtpGenericInterface_GetImageFormatDetails(int value, int8_t selector, int16_t *size, uint8_t *type)
{
    int raw = value & 0xF0, jpg = value & 0x0F;
    if (value < 0 || !format_name(value))
        return INVALID_VALUE;
    if (selector == 6 && raw) {
        *size = raw == 0x20 ? 2 : 0;
        *type = 1;
        return OK;
    }
    if (selector == 1 && jpg) {
        *size = jpg_size[jpg];
        *type = jpg_quality[jpg];
        return OK;
    }
    return INVALID_VALUE;
}

const char *PtpFujiInterface_StringForImageFormat(int value) { return format_name(value); }
const char *PtpNikonInterface_StringForImageFormat(int value) { return format_name(value); }
const char *PtpSonyInterface_StringForImageFormat(int value) { return format_name(value); }

int16_t PtpFujiInterface_GetCurrentImageFormat(int *format)
{
    *format = prop_value(CODE(P_FORMAT));
    return OK;
}

/* =====================================================================================
 * D. Capture, shutter and focus
 * ===================================================================================== */

/* Ready to shoot? 0 when it is, else the response code. */
static int cannot_shoot(void)
{
    if (!st.connected)
        return ERR_CONNECTION;
    if (st.busy || st.seq_running)
        return DEVICE_BUSY;
    if (box_keeps_pictures() && !st.sdcard)
        return SD_NOT_INITIALIZED;
    return 0;
}

/* A Fuji body leaves live view to shoot: the box asks the app through its delegate. */
static void leave_live_view_for_shot(void)
{
    LOCK();
    int16_t (*stop)(void) = st.maker == FUJI && st.lv ? st.stop_lv : NULL;
    UNLOCK();
    if (stop)
        stop();
}

static int16_t capture(void)
{
    LOCK();
    int result = cannot_shoot();
    int mirror_first = !result && PtpGenericInterface_IsMirrorModeOn() && !st.mirror_up;
    if (mirror_first) {               /* the first press of mirror-up mode only raises the mirror */
        st.mirror_up = 1;
        Prop *p = find_prop(0xD1BF);
        if (p) { p->value = 1; changed(p->code); }
    }
    UNLOCK();
    if (result || mirror_first)
        return result ? result : OK;
    if (is_bulb())
        return st.maker == NIKON ? -24568 : ERR_BULB_MODE;
    leave_live_view_for_shot();
    take_picture(0);
    LOCK();
    if (st.mirror_up) {
        st.mirror_up = 0;
        Prop *p = find_prop(0xD1BF);
        if (p) { p->value = 0; changed(p->code); }
    }
    UNLOCK();
    return OK;
}

int16_t PtpGenericInterface_InitiateImageCapture(void) { return capture(); }
int16_t PtpGenericInterface_TakeTestShot(void) { return capture(); }
int16_t PtpGenericInterface_TakeAndWaitForShotToComplete(void) { return capture(); }
int16_t PtpGenericInterface_InitiateShutterRelease(void) { return st.connected ? OK : ERR_CONNECTION; }
int16_t PtpEosInterface_DisableImageReview(void) { return OK; }

int16_t PtpGenericInterface_StartHalfPress(void)
{
    LOCK();
    int result = cannot_shoot();
    if (!result) {
        st.half_press = 1;
        st.focused = !focus_manual();
        if (st.maker == CANON) {      /* the meter's reading against the exposure set */
            Shot s = snapshot(0);
            int thirds = (int)lround(3 * log2(s.gain));
            Ev *e = queue_event(EV_OLC, 0);
            e->tv.type = 64;
            e->tv.value = ev_value(thirds < -9 ? -9 : thirds > 9 ? 9 : thirds);
        }
    }
    UNLOCK();
    return result ? result : OK;
}

int16_t PtpGenericInterface_ReleaseHalfPress(void) { st.half_press = 0; return OK; }

int16_t PtpGenericInterface_Focus(void)
{
    if (focus_manual())
        return st.maker == NIKON ? -24574 : GENERAL_ERROR;     /* out of focus: no AF in manual */
    LOCK();
    st.focused = 1;
    focus_at(350 + (int)(st.lvy * 300));        /* focuses on what is under the AF point */
    UNLOCK();
    return OK;
}

int16_t PtpGenericInterface_StopFocus(void) { return OK; }
int16_t PtpGenericInterface_SetStandardLiveViewFocus(void) { return OK; }

/* =====================================================================================
 * E. Live view and movie
 * ===================================================================================== */

int16_t PtpGenericInterface_ToggleLiveView(int on)
{
    LOCK();
    int result = st.busy || st.seq_running ? DEVICE_BUSY : OK;
    if (result == OK) {
        st.lv = on != 0;
        if (!on)
            st.zoom = 0;
    }
    UNLOCK();
    return result;
}

int16_t PtpGenericInterface_StartMovieMode(void)
{
    LOCK();
    int result = st.busy || st.seq_running ? DEVICE_BUSY : OK;
    static const int movie_props[] = {0xD1A8, 0xD1A9, 0xD1AA, 0xD1AB, 0xD1AF, 0xD1FA, 0xD179};
    for (int i = 0; result == OK && i < (int)(sizeof movie_props / sizeof *movie_props); i++)
        changed(movie_props[i]);            /* the camera reports its movie settings as it enters movie mode */
    if (result == OK)
        st.movie_mode = st.lv = 1;
    UNLOCK();
    return result;
}

int16_t PtpGenericInterface_StopMovieMode(void)
{
    LOCK();
    st.movie_mode = st.lv = st.recording = 0;
    UNLOCK();
    return OK;
}

int16_t PtpGenericInterface_StartRecordMovie(void)
{
    LOCK();
    int result = !st.movie_mode ? GENERAL_ERROR : st.busy ? DEVICE_BUSY : OK;
    if (result == OK) {
        st.recording = 1;
        clock_gettime(CLOCK_MONOTONIC, &st.rec_start);
    }
    UNLOCK();
    return result;
}

/* Ends the recording: the movie is written to the card. */
int16_t PtpGenericInterface_StopRecordMovie(void)
{
    LOCK();
    if (!st.recording) {
        UNLOCK();
        return GENERAL_ERROR;
    }
    st.recording = 0;
    Shot s = snapshot(++st.shots);
    snprintf(s.text[3], 64, "MOVIE %.0fS", since(&st.rec_start));
    int m = st.maker;
    UNLOCK();
    char name[64];
    snprintf(name, sizeof name, "%s%04d.%s", prefixes[m], s.number, movie_exts[m]);
    Obj *o = make_obj(&s, KIND_MOVIE, name, movie_formats[m]);
    LOCK();
    add_to_card(o);
    UNLOCK();
    return OK;
}

/* The part of the scene live view shows: all of it, or a third (100) or a sixth (200) round the position. */
static View view_now(void)
{
    View v;
    memset(&v, 0, sizeof v);
    v.span = st.zoom == 200 ? 1 / 6.0 : st.zoom == 100 ? 1 / 3.0 : 1;
    double half = v.span / 2;
    v.cx = st.zoom ? fmin(fmax(st.lvx, half), 1 - half) : 0.5;
    v.cy = st.zoom ? fmin(fmax(st.lvy * 2 / 3, half * 2 / 3), 2 / 3.0 - half * 2 / 3) : 1 / 3.0;
    Shot s = snapshot(0);
    v.gain = s.gain;
    v.wb = s.wb;
    v.focus = st.focus;
    v.pan = st.pan;
    v.frame = ++st.lv_frame;
    snprintf(v.text[0], 64, "LIVE %d%s", v.frame, st.recording ? " REC" : "");
    snprintf(v.text[1], 64, "ZOOM %d X %.2f Y %.2f", st.zoom, st.lvx, st.lvy);
    return v;
}

static void update_live_info(const View *v, int frame_len)
{
    LiveViewInfo *c = &st.eos_lv;
    memset(c, 0, sizeof *c);
    c->imageType = 1;
    c->orientation = 1;
    c->angle = (float)(2 * sin(st.lv_frame / 10.0));
    c->zoomAmount = st.zoom == 200 ? 10 : st.zoom == 100 ? 5 : 1;
    c->totalWidth = 6000;
    c->totalHeight = 4000;
    c->displayWidth = c->selectedFrameWidth = 6000 / c->zoomAmount;
    c->displayHeight = c->selectedFrameHeight = 4000 / c->zoomAmount;
    c->selectedOriginX = (int)(st.lvx * 6000) - c->displayWidth / 2;
    c->selectedOriginY = (int)(st.lvy * 4000) - c->displayHeight / 2;
    c->afStatus = st.focused ? 17 : 0;
    c->afFrameWidth = 600;
    c->afFrameHeight = 400;
    c->afFrameOriginX = (int)(st.lvx * 6000) - 300;
    c->afFrameOriginY = (int)(st.lvy * 4000) - 200;
    c->leftVolumeCurrent = c->rightVolumeCurrent = c->leftVolumeRecentMax = c->rightVolumeRecentMax = st.recording ? -20 : -1;
    double t = st.recording ? since(&st.rec_start) : 0;
    c->seconds = (int)t;
    c->mSeconds = (int)((t - (int)t) * 1000);
    c->liveViewImageLength = frame_len;
    ViewfinderStatus *n = &st.nikon_lv;
    memset(n, 0, sizeof *n);
    n->displayInfoLength = sizeof *n;
    n->imageLength = frame_len;
    n->wholeWidth = 6000;
    n->wholeHeight = 4000;
    n->displayWidth = (int16_t)lround(v->span * 6000);           /* the part shown, in sensor pixels */
    n->displayHeight = (int16_t)lround(v->span * 4000);
    n->displayCenterX = (int16_t)lround(v->cx * 6000);
    n->displayCenterY = (int16_t)lround(v->cy * 6000);
    n->afFrameWidth = 600;
    n->afFrameHeight = 400;
    n->afFrameCenterX = (int16_t)(st.lvx * 6000);
    n->afFrameCenterY = (int16_t)(st.lvy * 4000);
    n->hasFocus = st.focused;
    n->isRecording = st.recording;
    n->angleLevelRoll = (int)(c->angle * 1000);
}

/* One frame as the maker sends it: Nikon a 364-byte header, Canon its LiveViewInfo, Sony a
 * 136-byte header, Fuji the bare JPEG. */
static int16_t live_frame(void **buffer, int *length)
{
    LOCK();
    if (!st.lv) {
        UNLOCK();
        return GENERAL_ERROR;
    }
    View v = view_now();
    int m = st.maker, recording = st.recording;
    double t = recording ? since(&st.rec_start) : 0;
    UNLOCK();
    int len;
    unsigned char *jpeg = make_view(&v, 640, 426, &len);
    int head = m == NIKON ? 364 : m == CANON ? (int)sizeof(LiveViewInfo) : m == SONY ? 136 : 0;
    unsigned char *out = calloc(1, head + len);
    memcpy(out + head, jpeg, len);
    free(jpeg);
    LOCK();
    update_live_info(&v, len);
    if (m == NIKON) {
        unsigned char *h = out + 4;
        ViewfinderStatus *n = &st.nikon_lv;
        put32(out, head);
        put16(h + 12, n->displayWidth);                 /* the part shown and the AF frame, sensor pixels */
        put16(h + 14, n->displayHeight);
        put16(h + 16, n->displayCenterX);
        put16(h + 18, n->displayCenterY);
        put16(h + 20, n->afFrameWidth);
        put16(h + 22, n->afFrameHeight);
        put16(h + 24, n->afFrameCenterX);
        put16(h + 26, n->afFrameCenterY);
        h[44] = n->hasFocus;
        h[33] = 0;                                      /* orientation: level */
        put32(h + 48, (uint32_t)(int32_t)lround(2 * sin(st.lv_frame / 10.0)));
        put32(h + 60, (uint32_t)(600000 - (int)(t * 1000)));
        h[64] = recording;
        h[348] = 12; h[349] = 12; h[350] = 8; h[351] = 9;
    } else if (m == CANON) {
        memcpy(out, &st.eos_lv, sizeof st.eos_lv);
    } else if (m == SONY) {
        put32(out, head);
        put32(out + 4, len);
    }
    UNLOCK();
    *buffer = out;
    *length = head + len;
    return OK;
}

int PtpGenericInterface_GetLiveViewImage(void **buffer, int *length) { return live_frame(buffer, length); }
int16_t Comms_GetLiveViewBuffer(void **buffer, int *length, int8_t flag) { (void)flag; return live_frame(buffer, length); }

int8_t PtpGenericInterface_GetLiveViewZoomLevel(int8_t refresh) { (void)refresh; return (int8_t)st.zoom; }

int16_t PtpGenericInterface_SetLiveViewZoomLevel(int level)
{
    if (level != 0 && level != 100 && level != 200)
        return INVALID_VALUE;
    if (!st.lv)
        return GENERAL_ERROR;
    st.zoom = level;
    return OK;
}

int16_t PtpGenericInterface_SetLiveViewPosition(double x, double y)
{
    if (x < 0 || x > 1 || y < 0 || y > 1)
        return INVALID_VALUE;
    LOCK();
    st.lvx = x;
    st.lvy = y;
    st.focused = 0;
    UNLOCK();
    return OK;
}

/* 0 up, 1 down, 2 left, 3 right: a tenth of the visible part. */
int16_t PtpGenericInterface_NudgeLiveViewPosition(int8_t direction, int8_t rotate)
{
    (void)rotate;
    LOCK();
    double step = (st.zoom == 200 ? 1 / 6.0 : 1 / 3.0) / 10;
    if (direction == 0) st.lvy -= step;
    else if (direction == 1) st.lvy += step;
    else if (direction == 2) st.lvx -= step;
    else st.lvx += step;
    st.lvx = fmin(fmax(st.lvx, 0), 1);
    st.lvy = fmin(fmax(st.lvy, 0), 1);
    UNLOCK();
    return OK;
}

int8_t PtpGenericInterface_GetLastLiveViewOrientation(void) { return 1; }
LiveViewInfo *PtpEosInterface_GetLastLiveViewInfo(void) { return st.maker == CANON ? &st.eos_lv : NULL; }
int8_t PtpEosInterface_GetLiveViewOrientation(LiveViewInfo *info) { return info && info->orientation ? info->orientation : 1; }
ViewfinderStatus *PtpNikonInterface_GetLastLiveViewInfo(void) { return &st.nikon_lv; }

/* Nikon's rotation codes 0..3 as EXIF orientations. */
int8_t PtpNikonInterface_ConvertLiveViewOrientation(int8_t rotation)
{
    static const int8_t exif[4] = {1, 6, 3, 8};
    return exif[rotation & 3];
}

int16_t PtpFujiInterface_GetLiveViewPosition(float *x, float *y, float *width, float *height)
{
    *x = (float)st.lvx;
    *y = (float)st.lvy;
    *width = 0.1f;
    *height = 0.15f;
    return OK;
}

int8_t PtpFujiInterface_HasFocus(void) { return st.focused; }

int16_t Comms_SendFujiStopLiveView(void)
{
    LOCK();
    st.lv = st.zoom = 0;
    UNLOCK();
    return OK;
}

/* Sony's zoom bar: four bars, the one the lens is in, and how far into it (0..100). */
int8_t PtpSonyInterface_CurrentZoomBar(int *bars, int *current, int *within)
{
    if (st.maker != SONY)
        return 0;
    double t = (st.focal - 24) / (70 - 24) * 4;
    *bars = 4;
    *current = t >= 4 ? 3 : (int)t;
    *within = (int)((t - *current) * 100);
    return 1;
}

int16_t PtpSonyInterface_GetLastLiveViewAngle(void) { return (int16_t)lround(2 * sin(st.lv_frame / 10.0)); }

int8_t PtpSonyInterface_GetLiveViewPosition(int *x, int *y)
{
    *x = (int)(st.lvx * 640);
    *y = (int)(st.lvy * 428);
    return 1;
}

int PtpSonyInterface_LiveViewOffset(const uint8_t *data, int length)
{
    int at = find_jpeg(data, length, 0);
    return at < 0 ? 0 : at;
}

/* Power zoom: by mm (relative) or to mm, within the lens's range. */
static int16_t zoom_lens(int relative, double mm)
{
    if (st.maker != CANON && st.maker != SONY)
        return NOT_SUPPORTED;
    LOCK();
    st.focal = fmin(fmax(relative ? st.focal + mm : mm, LENS_WIDE), LENS_TELE);
    Prop *p = find_prop(0x5008), *at = find_prop(0xD055);
    if (p) {
        p->value = (int)lround(st.focal * 100);
        changed(p->code);
    }
    if (at) {
        at->value = lens_position();
        changed(at->code);
    }
    if (st.maker == SONY)
        changed(0xD25D);
    UNLOCK();
    return OK;
}

/* Canon: to a position 0..100 across the lens's range, as 0xD055 reports it. */
int16_t PtpEosInterface_ZoomLens(int position)
{
    return position < 0 || position > 100 ? INVALID_VALUE : zoom_lens(0, LENS_WIDE + (LENS_TELE - LENS_WIDE) * position / 100.0);
}

int16_t PtpSonyInterface_ZoomLens(int8_t direction) { return zoom_lens(1, direction * 4.0); }

/* =====================================================================================
 * F. Card objects and thumbnails
 * ===================================================================================== */

static int format_matches(int format, int filter)
{
    if (!filter)
        return 1;
    if (filter == FMT_NEF && st.maker == NIKON)
        return format == FMT_NEF;
    return format == filter;
}

int PtpGenericInterface_GetObjectHandles(int storage, int16_t format, int16_t parent, int **handles, int *count)
{
    (void)storage; (void)parent;
    LOCK();
    int *list = malloc((st.ncard + 1) * sizeof *list), n = 0;
    for (int i = 0; i < st.ncard; i++)
        if (format_matches(st.card[i]->info.objectFormat, (uint16_t)format))
            list[n++] = st.card[i]->info.objectId;
    UNLOCK();
    *handles = list;
    *count = n;
    return OK;
}

int16_t PtpGenericInterface_GetObjectHandles2(int **handles, int *count)
{
    return PtpGenericInterface_GetObjectHandles(-1, 0, 0, handles, count);
}

int16_t Native_GetObjectInfo(ObjectInfo2 *info, int8_t flag)
{
    (void)flag;
    LOCK();
    Obj *o = lookup(info);
    if (o)
        *info = o->info;
    UNLOCK();
    return o ? OK : INVALID_HANDLE;
}

/* The thumbnail: 160x107, or 480x320 when flag is -95. */
int16_t Native_GetThumbnail(ObjectInfo2 *info, void **thumbnail, int *length, int8_t flag)
{
    LOCK();
    Obj *o = lookup(info);
    if (!o) {
        UNLOCK();
        return info->objectId == -1 && !st.sdcard ? SD_NOT_INITIALIZED : INVALID_HANDLE;
    }
    Shot s = o->shot;
    unsigned char *copy = NULL;
    int len = o->thumblen;
    if (flag != -95) {
        copy = malloc(len);
        memcpy(copy, o->thumb, len);
    }
    UNLOCK();
    if (!copy)
        copy = make_jpeg(&s, 480, 320, 0, &len);
    *thumbnail = copy;
    *length = len;
    return OK;
}

int PtpEosInterface_GetAllObjectsInfo(EosObject **objects, int *count, int8_t flag, int format)
{
    (void)flag;
    LOCK();
    EosObject *list = calloc(st.ncard + 1, sizeof *list);
    int n = 0;
    for (int i = 0; i < st.ncard; i++) {
        ObjectInfo2 *info = &st.card[i]->info;
        if (!format_matches(info->objectFormat, format))
            continue;
        EosObject *e = &list[n++];
        e->objectId = info->objectId;
        e->storageId = 0x00010001;
        e->format = info->objectFormat;
        e->objectLength = info->objectCompressedSize;
        snprintf(e->fileName, sizeof e->fileName, "%s", info->fileName);
        e->timestamp = (int32_t)info->captureDate;
        e->rating = info->rating;
    }
    UNLOCK();
    *objects = list;
    *count = n;
    return OK;
}

int PtpEosInterface_RawImageFormat(void) { return FMT_CR2; }

int8_t PtpGenericInterface_IsRawFormat(int16_t format)
{
    int f = (uint16_t)format;
    return f == FMT_NEF || f == FMT_CR2 || f == FMT_ARW || f == FMT_RAF || f == 0xB108;
}

int8_t PtpGenericInterface_IsJpgFormat(int16_t format) { return (uint16_t)format == FMT_JPEG; }

int8_t PtpGenericInterface_IsMovieFormat(int16_t format)
{
    int f = (uint16_t)format;
    return f == FMT_MOV || f == FMT_CANON_MOV || f == 0xB105 || f == FMT_MP4;
}

int8_t PtpEosInterface_DoesFormatHaveThumbnail(int format)
{
    return PtpGenericInterface_IsJpgFormat(format) || PtpGenericInterface_IsRawFormat(format) || PtpGenericInterface_IsMovieFormat(format);
}

static int has_ext(const char *name, const char *exts)
{
    const char *dot = name ? strrchr(name, '.') : NULL;
    char ext[8];
    if (!dot || strlen(dot) > 5)
        return 0;
    snprintf(ext, sizeof ext, "%s:", dot + 1);
    for (char *c = ext; *c; c++)
        *c = toupper((unsigned char)*c);
    return strstr(exts, ext) != NULL;
}

int8_t PtpGenericInterface_IsRawFileName(const char *name) { return has_ext(name, "NEF:CR2:CR3:ARW:RAF:"); }
int8_t PtpGenericInterface_IsJpgFileName(const char *name) { return has_ext(name, "JPG:JPEG:"); }
int8_t PtpGenericInterface_IsVideoFileName(const char *name) { return has_ext(name, "MOV:MP4:"); }

int16_t PtpGenericInterface_FormatForFileName(const char *name)
{
    if (PtpGenericInterface_IsJpgFileName(name)) return FMT_JPEG;
    if (has_ext(name, "NEF:")) return FMT_NEF;
    if (has_ext(name, "CR2:")) return FMT_CR2;
    if (has_ext(name, "CR3:")) return (int16_t)0xB108;
    if (has_ext(name, "ARW:")) return FMT_ARW;
    if (has_ext(name, "RAF:")) return FMT_RAF;
    if (has_ext(name, "MP4:")) return (int16_t)FMT_MP4;
    if (has_ext(name, "MOV:")) return st.maker == CANON ? (int16_t)FMT_CANON_MOV : FMT_MOV;
    return 0x3000;
}

int16_t PtpGenericInterface_DeleteObject(int handle, int format)
{
    (void)format;
    LOCK();
    int result = st.busy || st.seq_running ? DEVICE_BUSY : INVALID_HANDLE;
    for (int i = 0; result == INVALID_HANDLE && i < st.ncard; i++)
        if (st.card[i]->info.objectId == handle) {
            memcpy(&queue_event(EV_OBJECT_REMOVED, 0)->info, &st.card[i]->info, sizeof(ObjectInfo2));
            memmove(st.card + i, st.card + i + 1, (st.ncard - i - 1) * sizeof *st.card);
            st.ncard--;
            result = OK;
        }
    UNLOCK();
    return result;
}

int16_t Comms_GetObjectOrientation(int handle, uint8_t *orientation)
{
    LOCK();
    Obj *o = find_obj(handle);
    if (o)
        *orientation = o->info.orientation;
    UNLOCK();
    return o ? OK : INVALID_HANDLE;
}

/* The one caller hands a fresh struct first and the object second: the second is copied into the first. */
void PtpGenericInterface_CopyObjectInfo(ObjectInfo2 *target, ObjectInfo2 *source) { memmove(target, source, sizeof *target); }

/* =====================================================================================
 * G. Downloads and the picture cache
 * ===================================================================================== */

/* Writes the object's file into the cache folder (if it isn't there yet) and gives its path. */
const char *Native_GetImageCachePath(ObjectInfo2 *info, int8_t flag, int8_t option, int16_t *status, uint8_t *cached_now)
{
    (void)flag; (void)option;
    *cached_now = 0;
    LOCK();
    Obj *o = lookup(info);
    if (!o || !st.cache_dir[0]) {
        *status = o ? GENERAL_ERROR : INVALID_HANDLE;
        UNLOCK();
        return NULL;
    }
    char path[1400];
    cache_path(path, sizeof path, o->info.fileName, "");
    ObjectInfo2 known = o->info;
    if (info->objectId == -1)
        known.objectId = -1;
    cache_add(&known);
    unsigned char *data = o->data;
    int len = o->len;
    UNLOCK();
    if (!same_file(path, data, len)) {
        if (!write_file(path, data, len)) {
            *status = GENERAL_ERROR;
            return NULL;
        }
        *cached_now = 1;
    }
    *status = OK;
    return keep(path);
}

int16_t Comms_GetPartialObject(ObjectInfo2 *info, int offset, int size, void **buffer, int *length, int8_t flag)
{
    (void)flag;
    LOCK();
    Obj *o = lookup(info);
    int n = 0;
    unsigned char *chunk = NULL;
    if (o) {
        n = offset >= o->len || offset < 0 ? 0 : size < o->len - offset ? size : o->len - offset;
        chunk = malloc(n ? n : 1);
        memcpy(chunk, o->data + (n ? offset : 0), n);
    }
    UNLOCK();
    if (!o)
        return INVALID_HANDLE;
    *buffer = chunk;
    *length = n;
    return OK;
}

void PtpCache_SetCacheLocation(const char *dir, const char *images)
{
    (void)images;
    LOCK();
    snprintf(st.cache_dir, sizeof st.cache_dir, "%s", dir ? dir : "");
    if (st.cache_dir[0])
        load_cache();
    UNLOCK();
}

static long long file_size(const char *path)
{
    struct stat sb;
    return stat(path, &sb) ? 0 : sb.st_size;
}

/* Keeps the cache under megabytes: the oldest pictures go first, down to percent of it. */
void PtpCache_CheckPurgeCache(int megabytes, int percent)
{
    LOCK();
    char path[1400];
    long long total = 0, limit = megabytes * 1000000LL;
    for (int i = 0; i < st.ncache; i++)
        if (st.cache[i]->live) {
            cache_path(path, sizeof path, st.cache[i]->e.objectInfo.fileName, "");
            total += file_size(path);
        }
    for (int i = 0; i < st.ncache && total > limit * percent / 100; i++) {
        CacheEntry *c = st.cache[i];
        if (!c->live)
            continue;
        cache_path(path, sizeof path, c->e.objectInfo.fileName, "");
        total -= file_size(path);
        cache_remove_files(c->e.objectInfo.fileName);
        c->live = 0;
    }
    UNLOCK();
}

void PtpCache_WipeCacheMemory(void)
{
    LOCK();
    for (int i = 0; i < st.ncache; i++)
        st.cache[i]->live = 0;        /* entries already handed out stay readable */
    st.ncache = st.cursor = 0;
    UNLOCK();
}

int8_t PtpCache_AddObjectInfoToCache(ObjectInfo2 *info)
{
    LOCK();
    int ok = cache_add(info) != NULL;
    UNLOCK();
    return ok;
}

/* Looks an object up by handle, or by file name when the handle is -1 (key and out may be the same). */
int8_t PtpCache_GetObjectInfo(ObjectInfo2 *key, ObjectInfo2 *out)
{
    LOCK();
    CacheEntry *c = cache_find(key);
    if (c)
        memmove(out, &c->e.objectInfo, sizeof *out);
    UNLOCK();
    return c != NULL;
}

static ImageEntry *next_entry(void)
{
    LOCK();
    ImageEntry *e = NULL;
    while (st.cursor < st.ncache && !e) {
        CacheEntry *c = st.cache[st.cursor++];
        if (c->live)
            e = &c->e;
    }
    UNLOCK();
    return e;
}

ImageEntry *PtpCache_GetFirstCachedObject(void)
{
    st.cursor = 0;
    return next_entry();
}

ImageEntry *PtpCache_GetNextCachedObject(void) { return next_entry(); }

void PtpCache_LoadCacheObject(ImageEntry *entry)
{
    char path[1400];
    const char *name = entry->objectInfo.fileName;
    LOCK();
    cache_path(path, sizeof path, name, "");
    entry->imagePath = keep(path);
    entry->totalSize = (int32_t)file_size(path);
    thumb_path(path, sizeof path, name);
    entry->thumbnailPath = keep(path);
    cache_path(path, sizeof path, name, ".mod.jpg");
    entry->modifiedFilePath = keep(path);
    cache_path(path, sizeof path, name, ".ext.jpg");
    entry->extractedJpgPath = keep(path);
    cache_path(path, sizeof path, name, ".edits");
    entry->editsPath = keep(path);
    UNLOCK();
}

int8_t PtpCache_DeleteObject(ObjectInfo2 *info)
{
    LOCK();
    CacheEntry *c = cache_find(info);
    if (c) {
        cache_remove_files(c->e.objectInfo.fileName);
        c->live = 0;
    }
    UNLOCK();
    return c != NULL;
}

const char *PtpCache_CachedExtractedImagePathForObjectInfo(ObjectInfo2 *info)
{
    char path[1400];
    LOCK();
    cache_path(path, sizeof path, info->fileName, ".ext.jpg");
    UNLOCK();
    return access(path, R_OK) ? "" : keep(path);
}

/* Takes the JPEG out of a RAW file into <cache>/<name>.ext.jpg. */
const char *PtpGenericInterface_ExtractJpgFromFileToCache(ObjectInfo2 *info, const char *raw_path)
{
    FILE *f = raw_path ? fopen(raw_path, "rb") : NULL;
    if (!f)
        return NULL;
    fseek(f, 0, SEEK_END);
    long len = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *data = malloc(len > 0 ? len : 1);
    int ok = len > 0 && fread(data, 1, len, f) == (size_t)len;
    fclose(f);
    int at = ok ? find_jpeg(data, (int)len, 8) : -1;
    char path[1400];
    const char *name = info->fileName[0] ? info->fileName : (strrchr(raw_path, '/') ? strrchr(raw_path, '/') + 1 : raw_path);
    LOCK();
    cache_path(path, sizeof path, name, ".ext.jpg");
    UNLOCK();
    ok = at >= 0 && write_file(path, data + at, (int)len - at);
    free(data);
    return ok ? keep(path) : NULL;
}

void PtpGenericInterface_FreePointer(void *pointer) { free(pointer); }

/* =====================================================================================
 * I. Focus and focus stacking
 * ===================================================================================== */

static int16_t drive_focus(int steps)
{
    LOCK();
    int before = st.focus;
    focus_at(st.focus + steps < 0 ? 0 : st.focus + steps > 1000 ? 1000 : st.focus + steps);
    int moved = st.focus != before || steps == 0;
    UNLOCK();
    return moved ? OK : (st.maker == NIKON ? -24564 : OK);    /* Nikon: the end of the range */
}

int16_t PtpGenericInterface_DriveLens(int steps) { return drive_focus(steps); }

int16_t Comms_SendPackagedFocusChange(int direction, int16_t steps)
{
    return drive_focus((direction < 0 ? -1 : 1) * steps * (abs(direction) > 1 ? abs(direction) : 1));
}

int16_t Comms_ConvertFocusSteps(int16_t steps) { return steps; }

int16_t PtpFujiInterface_GetFocusPosition(int16_t *position, int8_t refresh)
{
    (void)refresh;
    *position = st.focus;
    return OK;
}

int16_t PtpFujiInterface_SetFocalDistance(int16_t position)
{
    if (position < 0 || position > 1000)
        return INVALID_VALUE;
    LOCK();
    focus_at(position);
    UNLOCK();
    return OK;
}

int16_t PtpFujiInterface_GetLensFocalLength(int16_t *focal)
{
    *focal = (int16_t)lround(st.focal);
    return OK;
}

/* Shoots the stack: a frame, then the lens moves step, callback(frames done); -234 once cancelled. */
int PtpGenericInterface_DoFocusStackWithCallback(int shots, int step, int delay_ms, void (*callback)(int))
{
    LOCK();
    int result = cannot_shoot();
    st.stack_cancel = 0;
    UNLOCK();
    if (result)
        return result;
    for (int i = 0; i < shots; i++) {
        LOCK();
        int cancelled = pause_unless(&st.stack_cancel, i ? delay_ms / 1000.0 : 0);
        UNLOCK();
        if (cancelled)
            return ERR_CANCELED;
        take_picture(0);
        drive_focus(step);
        if (callback)
            callback(i + 1);
    }
    return OK;
}

void PtpGenericInterface_CancelFocusStack(void)
{
    LOCK();
    st.stack_cancel = 1;
    pthread_cond_broadcast(&seq_cond);
    UNLOCK();
}

/* =====================================================================================
 * J. Sequences the box runs itself: time-lapse, bulb, HDR; bulb by hand; HDR helpers
 * ===================================================================================== */

typedef struct {
    int count, hdr_code, hdr_value, hdr_step, hdr_shots, stop_on_fail;
    int8_t start_point;
    float initial_delay, interval, bulb, extra_delay;
} Sequence;

/* The values of a bracketed property without Bulb, as a list to step through. */
static const char *bracket_list(int code)
{
    Prop *p = find_prop(code);
    if (!p || !p->valid)
        return NULL;
    return p->valid;
}

/* The first value a bracket may use: Bulb and Auto lead their lists and are left out. */
static int bracket_first(const char *list)
{
    char label[64];
    int v;
    return list_item(list, 0, &v, label, sizeof label) && (!strcmp(label, "Bulb") || !strcmp(label, "Auto"));
}

/* Bracket i of n round the centre value, first (i 0) to last. */
static int bracket_value(int code, int value, int step, int n, int i, int *out)
{
    const char *list = bracket_list(code);
    int centre = list ? list_index(list, value) : -1;
    int at = centre + (i - (n - 1) / 2) * step;
    if (centre < 0 || at < bracket_first(list))
        return 0;
    return list_item(list, at, out, NULL, 0);
}

/* Milliseconds of each bulb bracket: ms times 2^(stops per shot) round the middle one. */
static void bulb_durations(int ms, float stops, int n, int *out)
{
    for (int i = 0; i < n; i++)
        out[i] = (int)lround(ms * pow(2, (i - (n - 1) / 2.0) * stops));
}

static void send_hdr_progress(const Sequence *q, int taken)
{
    unsigned char b[21];
    put32(b, q->hdr_code);
    put32(b + 4, q->hdr_value);
    put32(b + 8, q->hdr_step);
    put16(b + 12, q->hdr_shots);
    b[14] = q->start_point;
    putf(b + 15, q->extra_delay);
    put16(b + 19, taken);
    queue_feedback(2, 0xFF40, b, 21);
}

static void send_capture_progress(const Sequence *q, int taken)
{
    unsigned char b[16];
    put16(b, q->count);
    putf(b + 2, q->initial_delay);
    putf(b + 6, q->interval);
    putf(b + 10, q->bulb);
    put16(b + 14, taken);
    queue_feedback(1, 0xFF40, b, 16);
}

/* One HDR set: each bracket's exposure set, a shot, the progress. Returns 0 if cancelled. */
static int hdr_set(const Sequence *q, int report)
{
    int n = q->hdr_shots, durations[64], original;
    LOCK();
    int bulb = q->hdr_code == BULB_CODE;
    original = prop_value(q->hdr_code);
    UNLOCK();
    if (bulb)
        bulb_durations(q->hdr_value, q->hdr_step / 3.0f, n > 64 ? 64 : n, durations);
    for (int i = 0; i < n && i < 64; i++) {
        int order = q->start_point == 1 ? n - 1 - i : i, value;
        LOCK();
        if (!bulb && bracket_value(q->hdr_code, q->hdr_value, q->hdr_step, n, order, &value)) {
            Prop *p = find_prop(q->hdr_code);
            p->value = value;
        }
        if (bulb)
            pause_unless(&st.seq_cancel, durations[order] / 1000.0);
        UNLOCK();
        take_picture(bulb ? durations[order] / 1000.0 : 0);
        LOCK();
        if (report)
            send_hdr_progress(q, i + 1);
        int cancelled = pause_unless(&st.seq_cancel, q->extra_delay);
        UNLOCK();
        if (cancelled)
            break;
    }
    LOCK();
    Prop *p = bulb ? NULL : find_prop(q->hdr_code);
    if (p)
        p->value = original;
    int cancelled = st.seq_cancel;
    UNLOCK();
    return !cancelled;
}

static void *run_sequence(void *arg)
{
    Sequence *q = arg;
    int type = q->count == 0 ? 2 : 1, done = 1;
    if (q->count == 0) {
        done = hdr_set(q, 1);
    } else {
        LOCK();
        done = !pause_unless(&st.seq_cancel, q->initial_delay);
        UNLOCK();
        for (int s = 1; done && s <= q->count; s++) {
            if (q->hdr_shots > 0) {
                done = hdr_set(q, 0);
            } else {
                LOCK();
                done = !pause_unless(&st.seq_cancel, q->bulb);      /* the shutter stays open */
                UNLOCK();
                if (done)
                    take_picture(q->bulb);
            }
            if (!done)
                break;
            LOCK();
            send_capture_progress(q, s);
            if (done && s < q->count)
                done = !pause_unless(&st.seq_cancel, q->interval);
            UNLOCK();
        }
    }
    LOCK();
    queue_feedback(type, done ? 0xFF43 : 0xFF42, NULL, 0);
    st.seq_running = 0;
    pthread_cond_broadcast(&seq_cond);
    UNLOCK();
    free(q);
    return NULL;
}

/* (shots, initial delay s, interval s, bulb s, HDR property, its value (bulb: ms), step, HDR shots,
 * start point, extra delay s, stop on failure): answers at once, then runs on a worker thread. */
int16_t Comms_SendRepeatImageCapture(int count, float initial_delay, float interval, float bulb, int hdr_code,
                                     int hdr_value, int hdr_step, int hdr_shots, int8_t start_point,
                                     float extra_delay, int8_t stop_on_fail)
{
    if (count < 0 || (count == 0 && hdr_shots <= 0))
        return ERR_INVALID_INPUT;
    LOCK();
    int result = st.seq_running ? AUTOMATE_BUSY : cannot_shoot();
    if (!result && hdr_shots > 0 && hdr_code != BULB_CODE && !find_prop(hdr_code))
        result = ERR_INVALID_INPUT;
    if (!result) {
        Sequence *q = calloc(1, sizeof *q);
        *q = (Sequence){count, hdr_code, hdr_value, hdr_step, hdr_shots, stop_on_fail, start_point,
                        initial_delay, interval, bulb, extra_delay};
        pthread_t t;
        st.seq_running = 1;
        st.seq_cancel = 0;
        st.ev_paused = 1;         /* the box holds the camera's events until the app resumes them */
        if (pthread_create(&t, NULL, run_sequence, q)) {
            st.seq_running = st.ev_paused = 0;
            free(q);
            result = GENERAL_ERROR;
        } else {
            pthread_detach(t);
        }
    }
    UNLOCK();
    return result ? result : OK;
}

int16_t Comms_CancelDelayMessage(void)
{
    LOCK();
    st.seq_cancel = 1;
    pthread_cond_broadcast(&seq_cond);
    UNLOCK();
    return OK;
}

int16_t PtpGenericInterface_StartBulb(void)
{
    LOCK();
    int result = cannot_shoot();
    if (!result && !is_bulb())
        result = ERR_BULB_MODE;
    if (!result) {
        st.bulb_on = 1;
        clock_gettime(CLOCK_MONOTONIC, &st.bulb_start);
    }
    UNLOCK();
    return result ? result : OK;
}

int16_t PtpGenericInterface_StopBulb(void)
{
    LOCK();
    int on = st.bulb_on;
    double seconds = since(&st.bulb_start);
    st.bulb_on = 0;
    UNLOCK();
    if (!on)
        return OK;
    take_picture(seconds < 0.001 ? 0.001 : seconds);
    return OK;
}

int *PtpGenericInterface_CalculateBulbDuration(int ms, float stops, int n)
{
    if (n <= 0 || ms <= 0)
        return NULL;
    int *out = malloc(n * sizeof *out);
    bulb_durations(ms, stops, n, out);
    return out;
}

int PtpGenericInterface_GetMaxNumberOfHdrBulbSteps(int ms, float stops, int invert)
{
    (void)invert;
    int best = 1, d[64];
    for (int n = 3; n < 64 && stops > 0; n += 2) {
        bulb_durations(ms, stops, n, d);
        if (d[0] < 1 || d[n - 1] > 30 * 60 * 1000)
            break;
        best = n;
    }
    return best;
}

/* How many shots fit round the value with this step (odd counts). */
int PtpGenericInterface_GetMaxNumberOfHdrSteps(int code, int value, int step, int8_t invert)
{
    (void)invert;
    LOCK();
    const char *list = bracket_list(code);
    int centre = list ? list_index(list, value) : -1, n = list_item(list, -1, NULL, NULL, 0);
    int first = list ? bracket_first(list) : 0;
    UNLOCK();
    if (centre < first || step <= 0)
        return 0;
    int room = centre - first < n - 1 - centre ? centre - first : n - 1 - centre;
    return 2 * (room / step) + 1;
}

/* The label of the first (which 2) or last (which 1) bracket. */
const char *PtpGenericInterface_GetEndHdrValue(int code, int value, int step, int n, int8_t flag, int8_t which)
{
    (void)flag;
    LOCK();
    int v;
    const char *label = NULL;
    if (bracket_value(code, value, step, n, which == 2 ? 0 : n - 1, &v))
        label = label_of(find_prop(code), v);
    UNLOCK();
    return label ? label : "";
}

int PtpGenericInterfaceStepsForStop(int code)
{
    return code == CODE(P_EV) || code == BULB_CODE ? 3 : 1;
}

int8_t PtpGenericInterface_CouldDoubleShoot(void)
{
    if (st.maker == NIKON && prop_value(0x5018) > 1)
        return 1;
    return PtpGenericInterface_IsDriveModeContinuous(prop_value(CODE(P_DRIVE)));
}

int16_t PtpGenericInterface_MitigateDoubleShoot(void)
{
    static const int single[4] = {1, 0, 1, 1};
    LOCK();
    int result = set_prop(CODE(P_DRIVE), single[st.maker]);
    if (st.maker == NIKON && result == OK)
        result = set_prop(0x5018, 1);
    UNLOCK();
    return result;
}

/* =====================================================================================
 * K. Tripod head
 * ===================================================================================== */

static int aes(int decrypt, const uint8_t *key, const uint8_t *in, uint8_t *out)
{
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int n = 0, ok = ctx && EVP_CipherInit_ex(ctx, EVP_aes_128_ecb(), NULL, key, NULL, !decrypt)
                    && EVP_CIPHER_CTX_set_padding(ctx, 0) && EVP_CipherUpdate(ctx, out, &n, in, 16);
    EVP_CIPHER_CTX_free(ctx);
    return ok && n == 16;
}

/* Degrees a second at the head's speed (0..1023; full speed turns 30 degrees a second). */
static double tripod_rate(void) { return st.tripod_speed * 30.0 / 1023; }

/* Integrates the head's motion since the last command. */
static void tripod_move(void)
{
    double t = since(&st.tripod_since), rate = tripod_rate();
    if (st.tripod_dir & 4) st.pan -= rate * t;
    if (st.tripod_dir & 8) st.pan += rate * t;
    if (st.tripod_dir & 1) st.tilt += rate * t;
    if (st.tripod_dir & 2) st.tilt -= rate * t;
    st.pan = fmod(st.pan + 360, 360);
    clock_gettime(CLOCK_MONOTONIC, &st.tripod_since);
}

/* A new challenge and key; 1 when a head answers. */
int16_t Serial_GetAuthentication(uint8_t *challenge, uint8_t *key)
{
    if (!st.connected || !st.tripod)
        return 0;
    LOCK();
    RAND_bytes(st.challenge, 16);
    RAND_bytes(st.key, 16);
    memcpy(challenge, st.challenge, 16);
    memcpy(key, st.key, 16);
    st.authenticated = 0;
    UNLOCK();
    return 1;
}

/* The right answer: the challenge decrypted, its bytes reversed, encrypted again. */
int16_t Serial_SendAuthentication(const uint8_t *answer, int length)
{
    uint8_t plain[16], reversed[16], expected[16];
    LOCK();
    int ok = st.tripod && length == 16 && aes(1, st.key, st.challenge, plain);
    for (int i = 0; i < 16; i++)
        reversed[i] = plain[15 - i];
    ok = ok && aes(0, st.key, reversed, expected) && !memcmp(expected, answer, 16);
    st.authenticated = ok;
    if (ok)
        clock_gettime(CLOCK_MONOTONIC, &st.tripod_since);
    UNLOCK();
    return ok ? OK : ACCESS_DENIED;
}

int16_t Serial_GetTripodBattery(int *level)
{
    if (!st.authenticated)
        return ACCESS_DENIED;
    *level = st.tripod_battery;
    return OK;
}

/* Direction bits: 1 up, 2 down, 4 left, 8 right; 0 stops. */
int16_t Serial_SendMoveTripod(int8_t direction)
{
    if (!st.authenticated)
        return ACCESS_DENIED;
    LOCK();
    tripod_move();
    st.tripod_dir = direction;
    UNLOCK();
    return OK;
}

int16_t Serial_SendTripodSpeed(int16_t speed)
{
    if (!st.authenticated)
        return ACCESS_DENIED;
    if (speed < 0 || speed > 1023)
        return INVALID_VALUE;
    LOCK();
    tripod_move();
    st.tripod_speed = speed;
    UNLOCK();
    return OK;
}

/* Frames with a turn of step ms at the head's speed between them (direction: the move bits, 4 left, 8 right),
 * callback(frames done). */
int16_t Serial_DoPanorama(int frames, int8_t direction, int step, void (*callback)(int))
{
    if (!st.authenticated)
        return ACCESS_DENIED;
    LOCK();
    int result = cannot_shoot();
    st.pano_cancel = 0;
    UNLOCK();
    if (result)
        return result;
    for (int i = 0; i < frames; i++) {
        LOCK();
        int cancelled = pause_unless(&st.pano_cancel, i ? step / 1000.0 : 0);     /* turning */
        if (i && !cancelled)
            st.pan = fmod(st.pan + (direction & 4 ? -1 : 1) * tripod_rate() * step / 1000.0 + 360, 360);
        UNLOCK();
        if (cancelled)
            return ERR_CANCELED;
        take_picture(0);
        if (callback)
            callback(i + 1);
    }
    return OK;
}

void Serial_CancelPanorama(void)
{
    LOCK();
    st.pano_cancel = 1;
    pthread_cond_broadcast(&seq_cond);
    UNLOCK();
}

/* =====================================================================================
 * L. Firmware of the box
 * ===================================================================================== */

int16_t Comms_HardwareVersion(uint8_t *version)
{
    if (!st.connected)
        return ERR_CONNECTION;
    *version = st.firmware;
    return OK;
}

/* Takes the file, keeps it (outbox/firmware.bin), restarts as version 10: the connection ends. */
int16_t Comms_UpdateFirmware(const char *path)
{
    FILE *f = path ? fopen(path, "rb") : NULL;
    if (!f)
        return ERR_INVALID_INPUT;
    fseek(f, 0, SEEK_END);
    long len = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *data = malloc(len > 0 ? len : 1);
    int ok = len > 0 && fread(data, 1, len, f) == (size_t)len;
    fclose(f);
    if (ok) {
        LOCK();
        record("firmware.bin", data, (int)len, "wb");
        st.firmware = 10;
        UNLOCK();
        CloseServerConnection();
    }
    free(data);
    return ok ? OK : ERR_INVALID_INPUT;
}

/* =====================================================================================
 * M. The box's SD card
 * ===================================================================================== */

int16_t Comms_SD_GetAllFilenames(void **names, int *length)
{
    LOCK();
    if (!st.sdcard) {
        UNLOCK();
        return SD_NOT_INITIALIZED;
    }
    char *list = calloc(1, st.nsd * 258 + 1);
    for (int i = 0; i < st.nsd; i++) {
        if (i)
            strcat(list, ":");
        strcat(list, st.sd[i]->info.fileName);
    }
    UNLOCK();
    *names = list;
    *length = strlen(list);
    return OK;
}

int16_t Comms_SD_GetInfo(int64_t *total, int64_t *free_space)
{
    LOCK();
    long long used = 0;
    for (int i = 0; i < st.nsd; i++)
        used += st.sd[i]->len;
    int present = st.sdcard;
    UNLOCK();
    if (!present)
        return SD_NOT_INITIALIZED;
    *total = 32LL * 1000 * 1000 * 1000;
    *free_space = *total - used;
    return OK;
}

int16_t Comms_SD_DeleteFile(const char *name)
{
    LOCK();
    int result = st.sdcard ? 0x5504 : SD_NOT_INITIALIZED;
    Obj *o = st.sdcard && name ? find_sd(name) : NULL;
    for (int i = 0; o && i < st.nsd; i++)
        if (st.sd[i] == o) {
            memmove(st.sd + i, st.sd + i + 1, (st.nsd - i - 1) * sizeof *st.sd);
            st.nsd--;
            result = OK;
        }
    UNLOCK();
    return result;
}

/* Auto transfer: each new picture is also copied to the SD card, its name after prefix. */
int16_t Comms_SD_SetTransferFlag(int8_t flag, const char *prefix, const char *keywords)
{
    (void)keywords;
    LOCK();
    st.sd_transfer = flag;
    snprintf(st.sd_prefix, sizeof st.sd_prefix, "%s", prefix ? prefix : "");
    UNLOCK();
    return OK;
}

int16_t Comms_SD_SaveObjectFromCamera(ObjectInfo2 info)
{
    LOCK();
    int result = !st.sdcard ? SD_NOT_INITIALIZED : st.nsd >= 256 ? 0x5503 : INVALID_HANDLE;
    Obj *o = result == INVALID_HANDLE ? find_obj(info.objectId) : NULL;
    if (o) {
        Obj *copy = find_sd(o->info.fileName);
        if (!copy) {
            copy = malloc(sizeof *copy);
            st.sd[st.nsd++] = copy;
        }
        *copy = *o;
        copy->info.objectId = -1;
        result = OK;
    }
    UNLOCK();
    return result;
}

int16_t Comms_SD_SetCurrentTime(void) { return st.connected ? OK : ERR_CONNECTION; }

/* =====================================================================================
 * N. Send to the other phones on the box
 * ===================================================================================== */

/* The box relays the picture; what it was sent is logged to outbox/clients.log. */
int16_t Native_SendImageToClients(ObjectInfo2 info, int8_t quick_raw)
{
    LOCK();
    Obj *o = lookup(&info);
    if (o) {
        char line[400];
        int n = snprintf(line, sizeof line, "%d %s %d %d\n", info.objectId, o->info.fileName, o->len, quick_raw);
        record("clients.log", line, n, "a");
    }
    UNLOCK();
    return o ? OK : INVALID_HANDLE;
}

/* =====================================================================================
 * O. The event loop and the out-of-band channel
 * ===================================================================================== */

/* The next camera event: 0x4000 after a short wait without one (so the caller can check for an
 * interrupt), 0x4443 once the loop is stopped or the session is over. */
int PtpJniInterface_BlockForEvent(DevicePropDesc *desc, ObjectInfo2 *info, TypedValue2 *value)
{
    LOCK();
    if (!st.ev_stopped && (!st.ev_head || st.ev_paused))
        wait_for(&ev_cond, 0.2);
    if (st.ev_stopped || !st.connected) {
        UNLOCK();
        return EV_END_OF_SESSION;
    }
    Ev *e = st.ev_paused ? NULL : st.ev_head;
    if (!e) {
        UNLOCK();
        return EV_NONE;
    }
    st.ev_head = e->next;
    if (!st.ev_head)
        st.ev_tail = NULL;
    UNLOCK();
    int code = e->code;
    if (code == EV_PROP_CHANGED)
        desc->propertyCode = e->prop;
    else if (code == EV_OLC)
        *value = e->tv;
    else
        *info = e->info;
    free(e);
    return code;
}

int8_t PtpGenericInterface_StopEventCheckLoop(int8_t wait)
{
    (void)wait;
    LOCK();
    st.ev_stopped = 1;
    pthread_cond_broadcast(&ev_cond);
    UNLOCK();
    return 1;
}

int8_t PtpGenericInterface_ResumeEventCheckLoop(void)
{
    LOCK();
    st.ev_paused = 0;
    pthread_cond_broadcast(&ev_cond);
    UNLOCK();
    return 1;
}

int8_t PtpGenericInterface_IsEventLoopPaused(void) { return st.ev_paused; }

/* One packet per call, kept until DoneWithOobBuffer; 0 after a short wait without one. */
int PtpJniInterface_BlockForOob(void **buffer)
{
    LOCK();
    if (st.oob_current) {
        free(st.oob_current);
        st.oob_current = NULL;
    }
    if (st.oob_stopped || !st.oob_head)
        wait_for(&oob_cond, 0.2);
    Pkt *p = st.oob_stopped ? NULL : st.oob_head;
    if (p) {
        st.oob_head = p->next;
        if (!st.oob_head)
            st.oob_tail = NULL;
        st.oob_current = p;
        *buffer = p->data;
    }
    UNLOCK();
    return p ? p->len : 0;
}

void PtpJniInterface_DoneWithOobBuffer(void)
{
    LOCK();
    free(st.oob_current);
    st.oob_current = NULL;
    UNLOCK();
}

void PtpJniInterface_BreakOobLoop(void)
{
    LOCK();
    st.oob_stopped = 1;
    pthread_cond_broadcast(&oob_cond);
    UNLOCK();
}
