/*
 * Reads a text appearance style into fields and applies it to a TextPaint: size, colour, shadow,
 * letter spacing and a typeface. The typeface comes from a font resource when one can be fetched
 * at once, and otherwise from a family name or a generic family. loadTypefaceAsync can then
 * request the resource font and report it through a TypefaceListener. typeface and fontLoaded are
 * shared with the callbacks; once fontLoaded is true, loadTypeface returns the cached typeface.
 */
package app.text.font;

import app.support.TypefaceListener;

import app.res.ResourceFontCallback;
import app.res.TypefaceCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialResources;

import app.utils.CoreUtils;

import ui.styles.StyleableIds;

public final class TextAppearance {
    public final String fontFamily;
    public float textSize;
    public final int textStyle;
    public final int fontWeight;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public ColorStateList textColor;
    public Typeface typeface;
    public boolean fontLoaded = false;
    public final int fontResId;

    public TextAppearance(Context context, int resId) {
        TypedArray typedArray = context.obtainStyledAttributes(resId, StyleableIds.attrIdsGroup33);

        // The indices refer to positions in StyleableIds.attrIdsGroup33. Unset attributes give
        // size 0, style 0 and font weight 1, which createFallbackTypeface maps to sans serif.
        this.textSize = typedArray.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, typedArray, 3);
        MaterialResources.getColorStateList(context, typedArray, 4);
        MaterialResources.getColorStateList(context, typedArray, 5);
        this.textStyle = typedArray.getInt(2, 0);
        this.fontWeight = typedArray.getInt(1, 1);
        // Prefer the app font attribute, fall back to the platform one
        int att = 12;
        if (!typedArray.hasValue(12)) {
            att = 10;
        }
        // Both the resource id and the family name come from the same attribute; a value that is
        // not a resource gives fontResId 0.
        this.fontResId = typedArray.getResourceId(att, 0);
        this.fontFamily = typedArray.getString(att);
        typedArray.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, typedArray, 6);
        this.shadowDx = typedArray.getFloat(7, 0.0f);
        this.shadowDy = typedArray.getFloat(8, 0.0f);
        this.shadowRadius = typedArray.getFloat(9, 0.0f);
        typedArray.recycle();

        typedArray = context.obtainStyledAttributes(resId, StyleableIds.attrIdsGroup20);
        // hasLetterSpacing records whether the style sets letter spacing at all, so an unset value
        // does not reset the paint's spacing.
        this.hasLetterSpacing = typedArray.hasValue(0);
        this.letterSpacing = typedArray.getFloat(0, 0.0f);
        typedArray.recycle();
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TypefaceListener typefaceListener) {
        this.applyFontAsync(context, textPaint, typefaceListener);
        // Text colour is resolved for the paint's drawableState, falling back to the list's
        // default colour. Without a colour list the text is black, and without a shadow colour
        // list the shadow colour is 0, which is fully transparent.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK);
        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList colorStateList = this.shadowColor;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : 0);
    }

    public final void applyFontAsync(Context context, TextPaint textPaint, TypefaceListener typefaceListener) {
        // When the font resource resolves at once, it is applied directly. Otherwise a fallback
        // typeface is painted now, and FallbackFontCallback repaints when the requested font
        // arrives.
        if (this.isFontCachedLocally(context)) {
            this.applyTypefaceToPaint(context, textPaint, this.loadTypeface(context));
        } else {
            this.createFallbackTypeface();
            this.applyTypefaceToPaint(context, textPaint, this.typeface);
            this.loadTypefaceAsync(context, new FallbackFontCallback(this, context, textPaint, typefaceListener));
        }
    }

    public final boolean isFontCachedLocally(Context context) {
        boolean notNull = false;
        Typeface typeface = null;
        if (this.fontResId != 0) {
            if (!context.isRestricted()) {
                // A zero fontResId or a restricted context skips the request and counts as not
                // cached; otherwise the font counts as cached only if requestFont returns a
                // typeface.
                typeface = TypefaceCompat.requestFont(context, this.fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        if (typeface != null) {
            notNull = true;
        }
        return notNull;
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = TypefaceCompat.loadFont(context, this.fontResId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        // The fallback runs only if no typeface was set. fontLoaded is set even after a failure,
        // so later calls never retry.
        this.createFallbackTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void createFallbackTypeface() {
        // A family name is tried first; only if that yields null does fontWeight pick a generic
        // family.
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, this.textStyle);
        }
        if (this.typeface == null) {
            switch (this.fontWeight) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface typeface2 = CoreUtils.createAdjustedTypeface(context.getResources().getConfiguration(), typeface);
        if (typeface2 != null) {
            typeface = typeface2;
        }
        textPaint.setTypeface(typeface);
        // Styles requested but missing from the typeface are faked on the paint
        int i = (~typeface.getStyle()) & this.textStyle;
        boolean z = true;
        boolean z2 = (i & Typeface.BOLD) != 0;
        if ((i & Typeface.ITALIC) == 0) {
            z = false;
        }
        textPaint.setFakeBoldText(z2);
        textPaint.setTextSkewX(z ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
            return;
        }
    }

    public final void loadTypefaceAsync(Context context, TypefaceListener typefaceListener) {
        if (this.isFontCachedLocally(context)) {
            loadTypeface(context);
        } else {
            this.createFallbackTypeface();
        }
        // Without a font resource there is nothing to request, so the current typeface is reported
        // at once with the flag true.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            typefaceListener.onLoaded(this.typeface, true);
            return;
        }
        try {
            ResourceFontCallback fontResultCallback = new FontResultCallback(this, typefaceListener);
            // A restricted context fails through failAsync with code -4 instead of requesting the
            // font.
            if (context.isRestricted()) {
                fontResultCallback.failAsync(-4);
            } else {
                TypefaceCompat.requestFont(context, this.fontResId, new TypedValue(), 0, fontResultCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // A missing resource reports code 1 and any other exception reports code -3. Both mark
            // fontLoaded, so a later call reports the cached typeface instead of requesting again.
            this.fontLoaded = true;
            typefaceListener.onFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            typefaceListener.onFailed(-3);
        }
    }
}
