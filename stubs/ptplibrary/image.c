/*
 * Pictures of the ptplibrary stand-in: the stand-in camera looks at a drawn landscape. Each picture
 * shows it as the settings make it (brightness from the exposure, tint from the white balance,
 * a sharp or soft focus target, the tripod head's angle) with the shot number and the settings
 * written on it, encoded with libjpeg; a still carries an EXIF block with the tags the app reads.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <jpeglib.h>

#include "ptpstub.h"

typedef struct { unsigned char *rgb; int w, h; } Img;

/* 5x7 glyphs, one byte a row, bit 4 the left column. */
static const char glyph_chars[] = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ/.+-:\",%#=() ";
static const unsigned char glyphs[][7] = {
    {14,17,19,21,25,17,14}, {4,12,4,4,4,4,14}, {14,17,1,2,4,8,31}, {31,2,4,2,1,17,14},
    {2,6,10,18,31,2,2}, {31,16,30,1,1,17,14}, {6,8,16,30,17,17,14}, {31,1,2,4,8,8,8},
    {14,17,17,14,17,17,14}, {14,17,17,15,1,2,12}, {14,17,17,17,31,17,17}, {30,17,17,30,17,17,30},
    {14,17,16,16,16,17,14}, {28,18,17,17,17,18,28}, {31,16,16,30,16,16,31}, {31,16,16,30,16,16,16},
    {14,17,16,23,17,17,15}, {17,17,17,31,17,17,17}, {14,4,4,4,4,4,14}, {7,2,2,2,2,18,12},
    {17,18,20,24,20,18,17}, {16,16,16,16,16,16,31}, {17,27,21,21,17,17,17}, {17,17,25,21,19,17,17},
    {14,17,17,17,17,17,14}, {30,17,17,30,16,16,16}, {14,17,17,17,21,18,13}, {30,17,17,30,20,18,17},
    {15,16,16,14,1,1,30}, {31,4,4,4,4,4,4}, {17,17,17,17,17,17,14}, {17,17,17,17,17,10,4},
    {17,17,17,21,21,21,10}, {17,17,10,4,10,17,17}, {17,17,17,10,4,4,4}, {31,1,2,4,8,16,31},
    {1,1,2,4,8,16,16}, {0,0,0,0,0,12,12}, {0,4,4,31,4,4,0}, {0,0,0,31,0,0,0},
    {0,12,12,0,12,12,0}, {10,10,0,0,0,0,0}, {0,0,0,0,12,4,8}, {24,25,2,4,8,19,3},
    {10,10,31,10,31,10,10}, {0,0,31,0,31,0,0}, {2,4,8,8,8,4,2}, {8,4,2,2,2,4,8}, {0,0,0,0,0,0,0},
};

static void put(Img *im, int x, int y, int r, int g, int b)
{
    if (x < 0 || y < 0 || x >= im->w || y >= im->h)
        return;
    unsigned char *p = im->rgb + 3 * (y * im->w + x);
    p[0] = r; p[1] = g; p[2] = b;
}

static void draw_text(Img *im, int x, int y, int scale, const char *s)
{
    for (; *s; s++, x += 6 * scale) {
        char c = *s >= 'a' && *s <= 'z' ? *s - 32 : *s;
        const char *at = strchr(glyph_chars, c);
        const unsigned char *g = glyphs[at ? at - glyph_chars : (int)sizeof glyph_chars - 2];
        for (int row = 0; row < 7; row++)
            for (int col = 0; col < 5; col++)
                if (g[row] & (16 >> col))
                    for (int i = 0; i < scale; i++)
                        for (int j = 0; j < scale; j++) {
                            put(im, x + col * scale + j + 1, y + row * scale + i + 1, 0, 0, 0);
                            put(im, x + col * scale + j, y + row * scale + i, 255, 255, 255);
                        }
    }
}

/* Colour of the landscape at (u, v): u 0..1 across (wrapping round, so the tripod head can pan),
 * v 0..2/3 down. sharpness 0..1 is the contrast of the focus target. */
static void scene(double u, double v, double sharpness, double rgb[3])
{
    u -= floor(u);
    double ridge = 0.42 + 0.05 * sin(2 * M_PI * 3 * u) + 0.03 * sin(2 * M_PI * 7 * u + 1);
    if (v < ridge) {                                  /* sky, with the sun */
        double t = v / ridge;
        rgb[0] = 0.35 + 0.4 * t; rgb[1] = 0.55 + 0.3 * t; rgb[2] = 0.95;
        double du = fabs(u - 0.75), dv = v - 0.16;
        du = du > 0.5 ? 1 - du : du;
        if (du * du + dv * dv < 0.004) { rgb[0] = 1; rgb[1] = 0.95; rgb[2] = 0.6; }
    } else if (v < 0.5) {                             /* mountains */
        rgb[0] = 0.35; rgb[1] = 0.38; rgb[2] = 0.45;
    } else {                                          /* meadow */
        rgb[0] = 0.25; rgb[1] = 0.55 + 0.1 * sin(40 * u) * sin(60 * v); rgb[2] = 0.2;
    }
    if (u > 0.22 && u < 0.32 && v > 0.47 && v < 0.58) { rgb[0] = 0.8; rgb[1] = 0.15; rgb[2] = 0.1; }
    if (u > 0.45 && u < 0.55 && v > 0.36 && v < 0.48) {      /* the focus target: a chequerboard */
        int on = ((int)floor((u - 0.45) * 100) + (int)floor((v - 0.36) * 100)) & 1;
        double c = 0.5 + (on ? 0.45 : -0.45) * sharpness;
        rgb[0] = rgb[1] = rgb[2] = c;
    }
}

static void render(Img *im, double cx, double cy, double span, double gain, int wb, int focus, double pan)
{
    static const double tint[8][3] = {{1, 1, 1}, {1, 1, 1}, {1.08, 1, 0.9}, {1.12, 1, 0.85},
                                      {0.8, 0.95, 1.3}, {0.95, 1.05, 1.1}, {1, 1, 1}, {1.02, 1, 0.96}};
    double sharpness = 1.0 / (1.0 + fabs(focus - 500) / 120.0);
    double rgb[3];
    for (int y = 0; y < im->h; y++)
        for (int x = 0; x < im->w; x++) {
            double u = cx + pan / 360.0 + ((x + 0.5) / im->w - 0.5) * span;
            double v = cy + ((y + 0.5) / im->h - 0.5) * span * im->h / im->w;
            scene(u, v, sharpness, rgb);
            unsigned char *p = im->rgb + 3 * (y * im->w + x);
            for (int c = 0; c < 3; c++) {
                double value = 255 * rgb[c] * gain * tint[wb & 7][c];
                p[c] = value > 255 ? 255 : value < 0 ? 0 : (unsigned char)value;
            }
        }
}

static unsigned char *encode(Img *im, const unsigned char *app1, int app1len, int *len)
{
    struct jpeg_compress_struct cinfo;
    struct jpeg_error_mgr jerr;
    unsigned char *out = NULL;
    unsigned long size = 0;
    cinfo.err = jpeg_std_error(&jerr);
    jpeg_create_compress(&cinfo);
    jpeg_mem_dest(&cinfo, &out, &size);
    cinfo.image_width = im->w;
    cinfo.image_height = im->h;
    cinfo.input_components = 3;
    cinfo.in_color_space = JCS_RGB;
    jpeg_set_defaults(&cinfo);
    jpeg_set_quality(&cinfo, 85, TRUE);
    if (app1)
        cinfo.write_JFIF_header = FALSE;
    jpeg_start_compress(&cinfo, TRUE);
    if (app1)
        jpeg_write_marker(&cinfo, JPEG_APP0 + 1, app1, app1len);
    while (cinfo.next_scanline < cinfo.image_height) {
        JSAMPROW row = im->rgb + 3 * cinfo.next_scanline * im->w;
        jpeg_write_scanlines(&cinfo, &row, 1);
    }
    jpeg_finish_compress(&cinfo);
    jpeg_destroy_compress(&cinfo);
    *len = (int)size;
    return out;   /* malloc'd by libjpeg */
}

/* ---- TIFF / EXIF ---- */

typedef struct { unsigned char *b; int n; } Buf;

static void u16(unsigned char *p, int v) { p[0] = v; p[1] = v >> 8; }
static void u32(unsigned char *p, unsigned v) { p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24; }

/* One IFD entry; values longer than 4 bytes go to *data, counted from the TIFF start. */
static void entry(Buf *t, int *at, int *data, int tag, int type, int count, const void *value, int size)
{
    unsigned char *e = t->b + *at;
    u16(e, tag); u16(e + 2, type); u32(e + 4, count);
    if (size <= 4) {
        memset(e + 8, 0, 4);
        memcpy(e + 8, value, size);
    } else {
        u32(e + 8, *data);
        memcpy(t->b + *data, value, size);
        *data += (size + 1) & ~1;
    }
    *at += 12;
}

static void ascii(Buf *t, int *at, int *data, int tag, const char *s)
{
    entry(t, at, data, tag, 2, (int)strlen(s) + 1, s, (int)strlen(s) + 1);
}

static void rational(Buf *t, int *at, int *data, int tag, int type, long num, long den)
{
    unsigned char v[8];
    u32(v, (unsigned)num); u32(v + 4, (unsigned)den);
    entry(t, at, data, tag, type, 1, v, 8);
}

static void number(Buf *t, int *at, int *data, int tag, int type, unsigned value)
{
    unsigned char v[4];
    if (type == 3) u16(v, value); else u32(v, value);
    entry(t, at, data, tag, type, 1, v, type == 3 ? 2 : 4);
}

/* Little-endian TIFF: IFD0 (Make, Model, Orientation, DateTime, Exif pointer)
 * and the Exif IFD (ExposureTime, FNumber, ISO, DateTimeOriginal, ExposureBias, MeteringMode,
 * LightSource, FocalLength, pixel size, WhiteBalance). Returns its length. */
static int tiff(const Shot *s, int w, int h, unsigned char *b)
{
    static const int light[8] = {0, 9, 10, 11, 3, 14, 4, 255};
    Buf t = {b, 0};
    char date[20];
    struct tm tm;
    localtime_r(&s->when, &tm);
    strftime(date, sizeof date, "%Y:%m:%d %H:%M:%S", &tm);
    memcpy(b, "II*\0", 4);
    u32(b + 4, 8);
    int at = 8, data = 8 + 2 + 5 * 12 + 4 + 2 + 11 * 12 + 4;
    u16(b + at, 5); at += 2;
    ascii(&t, &at, &data, 0x010F, s->make);
    ascii(&t, &at, &data, 0x0110, s->model);
    number(&t, &at, &data, 0x0112, 3, 1);
    ascii(&t, &at, &data, 0x0132, date);
    number(&t, &at, &data, 0x8769, 4, at + 12 + 4);
    u32(b + at, 0); at += 4;
    u16(b + at, 11); at += 2;
    if (s->exposure >= 1)
        rational(&t, &at, &data, 0x829A, 5, (long)(s->exposure * 10 + 0.5), 10);
    else
        rational(&t, &at, &data, 0x829A, 5, 1, (long)(1 / s->exposure + 0.5));
    rational(&t, &at, &data, 0x829D, 5, (long)(s->fnumber * 10 + 0.5), 10);
    number(&t, &at, &data, 0x8827, 3, s->iso);
    ascii(&t, &at, &data, 0x9003, date);
    rational(&t, &at, &data, 0x9204, 10, (long)lround(s->bias * 3), 3);
    number(&t, &at, &data, 0x9207, 3, s->metering);
    number(&t, &at, &data, 0x9208, 3, light[s->wb & 7]);
    rational(&t, &at, &data, 0x920A, 5, (long)(s->focal * 10 + 0.5), 10);
    number(&t, &at, &data, 0xA002, 4, w);
    number(&t, &at, &data, 0xA003, 4, h);
    number(&t, &at, &data, 0xA403, 3, s->wb == WB_AUTO ? 0 : 1);
    u32(b + at, 0);
    return data;
}

#define PHOTO_W 1200
#define PHOTO_H 800

static void draw_shot(Img *im, const Shot *s)
{
    render(im, 0.5, 1.0 / 3, 1, s->gain, s->wb, s->focus, s->pan);
    int scale = im->w >= 600 ? 4 : 1;
    for (int i = 0; i < 4; i++)
        draw_text(im, 2 * scale, 2 * scale + i * 9 * scale, scale, s->text[i]);
}

unsigned char *make_jpeg(const Shot *s, int w, int h, int exif, int *len)
{
    Img im = {malloc(3 * w * h), w, h};
    unsigned char app1[1024];
    int n = 0;
    if (exif) {
        memcpy(app1, "Exif\0\0", 6);
        n = 6 + tiff(s, w, h, app1 + 6);
    }
    draw_shot(&im, s);
    unsigned char *out = encode(&im, exif ? app1 : NULL, n, len);
    free(im.rgb);
    return out;
}

/* A RAW file of the stand-in: the EXIF TIFF, then the full-size JPEG that ExtractJpg takes out. */
unsigned char *make_raw(const Shot *s, int *len)
{
    unsigned char head[1024];
    int n = tiff(s, PHOTO_W, PHOTO_H, head), jlen;
    unsigned char *jpeg = make_jpeg(s, PHOTO_W, PHOTO_H, 1, &jlen);
    unsigned char *out = malloc(n + jlen);
    memcpy(out, head, n);
    memcpy(out + n, jpeg, jlen);
    free(jpeg);
    *len = n + jlen;
    return out;
}

/* A movie: an ISO media 'ftyp' box and a 'free' box of 3 MiB + 1 KiB of data that follows the shot number. */
unsigned char *make_movie(const Shot *s, int *len)
{
    int n = 3 * 1024 * 1024 + 1024;
    unsigned char *out = malloc(n);
    memcpy(out, "\0\0\0\x14" "ftypqt  \0\0\0\0qt  ", 20);
    out[20] = (n - 20) >> 24; out[21] = (n - 20) >> 16; out[22] = (n - 20) >> 8; out[23] = (n - 20);
    memcpy(out + 24, "free", 4);
    for (int i = 28; i < n; i++)
        out[i] = (unsigned char)(i * 31 + s->number);
    *len = n;
    return out;
}

unsigned char *make_view(const View *v, int w, int h, int *len)
{
    Img im = {malloc(3 * w * h), w, h};
    render(&im, v->cx, v->cy, v->span, v->gain, v->wb, v->focus, v->pan);
    int sweep = (v->frame * 8) % w;               /* a bar that moves from frame to frame */
    for (int y = h - 6; y < h; y++)
        for (int x = sweep; x < sweep + 24 && x < w; x++)
            put(&im, x, y, 255, 200, 0);
    draw_text(&im, 4, 4, 2, v->text[0]);
    draw_text(&im, 4, 24, 2, v->text[1]);
    unsigned char *out = encode(&im, NULL, 0, len);
    free(im.rgb);
    return out;
}

/* Offset of the first JPEG start (FF D8 FF) at or after from, or -1. */
int find_jpeg(const unsigned char *data, int len, int from)
{
    for (int i = from; i + 2 < len; i++)
        if (data[i] == 0xFF && data[i + 1] == 0xD8 && data[i + 2] == 0xFF)
            return i;
    return -1;
}
