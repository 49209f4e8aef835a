/*
 * Records one pointer's state at an input event together with its state at the previous event:
 * time, position, pressed flag and pressure, plus the id. Comparing the current and previous
 * fields lets a consumer find movement and press or release changes. isConsumed is the only
 * mutable field, so a handler can mark the change as used after construction, and toString prints
 * it with the rest.
 */
package unnamed;

public final class IndirectPointerInputChange {
    /**
     * Starts false; this class itself never sets it.
     */
    public boolean isConsumed;
    
    public final long pointerId;
    /**
     * Positions are packed longs and are printed through ActionResult.format rather than as raw
     * numbers.
     */
    public final long position;
    
    public final long uptimeMillis;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;

    /**
     * The argument order differs from the field order: uptime comes before position here.
     */
    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        super();
        this.pointerId = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public final String toString() {
        // The id is printed through CommonUtils.pointerIdToString rather than as a raw long.
        String pointerIdToString = CommonUtils.pointerIdToString(this.pointerId);
        String formatToString = ActionResult.format(this.position);
        String formatToString2 = ActionResult.format(this.previousPosition);
        boolean isConsumed = this.isConsumed;
        StringBuilder rsaPrivateKey = new StringBuilder("IndirectPointerInputChange(id=");
        rsaPrivateKey.append(pointerIdToString);
        rsaPrivateKey.append(", uptimeMillis=");
        rsaPrivateKey.append(this.uptimeMillis);
        rsaPrivateKey.append(", position=");
        rsaPrivateKey.append(formatToString);
        rsaPrivateKey.append(", pressed=");
        rsaPrivateKey.append(this.pressed);
        rsaPrivateKey.append(", pressure=");
        rsaPrivateKey.append(this.pressure);
        rsaPrivateKey.append(", previousUptimeMillis=");
        rsaPrivateKey.append(this.previousUptimeMillis);
        rsaPrivateKey.append(", previousPosition=");
        rsaPrivateKey.append(formatToString2);
        rsaPrivateKey.append(", previousPressed=");
        rsaPrivateKey.append(this.previousPressed);
        rsaPrivateKey.append(", isConsumed=");
        rsaPrivateKey.append(isConsumed);
        rsaPrivateKey.append(")");
        return rsaPrivateKey.toString();
    }
}
