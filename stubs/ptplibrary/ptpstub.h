/* Shared declarations of the ptplibrary stand-in (see camera.c for what it is). */
#ifndef PTPSTUB_H
#define PTPSTUB_H

#include <stdint.h>
#include <time.h>

/* What the camera had set when a picture was taken: drawn into the picture and written to its EXIF. */
typedef struct {
    int number;           /* shot number */
    time_t when;
    double exposure;      /* seconds */
    double fnumber;
    int iso;
    double bias;          /* exposure compensation, EV */
    double gain;          /* brightness against a correct exposure (1 = correct) */
    int wb;               /* WB_* */
    int metering;         /* EXIF MeteringMode */
    double focal;         /* focal length, mm */
    int focus;            /* lens focus position 0..1000 */
    double pan;           /* tripod head angle, degrees */
    const char *make, *model;
    char text[4][64];     /* lines drawn on the picture */
} Shot;

enum { WB_AUTO, WB_DAYLIGHT, WB_CLOUDY, WB_SHADE, WB_TUNGSTEN, WB_FLUORESCENT, WB_FLASH, WB_TEMPERATURE };

/* A live view frame: which part of the scene (centre cx,cy in 0..1, span = visible width as a part of the whole). */
typedef struct {
    double cx, cy, span, gain, pan;
    int wb, focus, frame;
    char text[2][64];
} View;

unsigned char *make_jpeg(const Shot *s, int w, int h, int exif, int *len);
unsigned char *make_raw(const Shot *s, int *len);
unsigned char *make_movie(const Shot *s, int *len);
unsigned char *make_view(const View *v, int w, int h, int *len);
int find_jpeg(const unsigned char *data, int len, int from);

#endif
