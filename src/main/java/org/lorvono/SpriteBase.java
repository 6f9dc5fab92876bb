/*
 * Base for drawn sprites: render first advances the subclass's state with update and then draws
 * it. Each drawn frame therefore reflects the value passed in that same call.
 */
package org.lorvono;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class SpriteBase {

    /**
     * type, scale and offset are stored for subclasses to use; this class never reads them.
     */
    int type;
    float scale;
    float offset;

    public SpriteBase(int type, float scale, float offset) {
        this.type = type;
        this.scale = scale;
        this.offset = offset;
    }

    protected abstract void update(float v);

    protected abstract void draw(Canvas canvas, Paint paint);

    public void render(Canvas canvas, Paint paint, float v) {
        this.update(v);
        this.draw(canvas, paint);
    }
}
