/*
 * Mutable ProgressState whose arithmetic methods change current in place and return this for
 * chaining. The constructor and each operation throw AkameCristalixProgressException when the
 * resulting current would exceed maximum, and current stays unchanged in that case. Equality and
 * hashing cover both fields.
 */
package com.bellavel.cristalix.util.progress;

import com.bellavel.cristalix.util.progress.exception.AkameCristalixProgressException;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ProgressStateImpl implements ProgressState {

    private final double maximum;
    private double current;

    /**
     * Only the upper bound is checked, so a negative current is accepted.
     */
    ProgressStateImpl(double current, double maximum) {
        if (current > maximum)
            throw new AkameCristalixProgressException();

        this.current = current;
        this.maximum = maximum;
    }

    @Override
    public double getCurrent() {
        return current;
    }

    @Override
    public @NotNull ProgressState add(double value) {
        // The check runs before the update, so a rejected add leaves current unchanged. For
        // example, with current 8 of 10, add(3) throws and add(2) gives 10.
        if (current + value > maximum)
            throw new AkameCristalixProgressException();
        current += value;

        return this;
    }

    @Override
    public @NotNull ProgressState subtract(double value) {
        // Applies the same above-maximum test to current minus value. While current is at most
        // maximum, only a negative value can trip it.
        if (current - value > maximum)
            throw new AkameCristalixProgressException();
        current -= value;

        return this;
    }

    @Override
    public @NotNull ProgressState multiply(double value) {
        // For example, 4 of 10 multiplied by 2 gives 8, while multiplying by 3 would give 12 and
        // throws.
        if (current * value > maximum)
            throw new AkameCristalixProgressException();
        current *= value;

        return this;
    }

    @Override
    public @NotNull ProgressState share(double value) {
        // Divides current by value. For example, 9 of 10 shared by 3 gives 3, while a value
        // between 0 and 1 raises current and can trip the check.
        if (current / value > maximum)
            throw new AkameCristalixProgressException();
        current /= value;

        return this;
    }

    @Override
    public double getMaximum() {
        return maximum;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProgressStateImpl that = (ProgressStateImpl) o;
        // EqualsBuilder compares doubles through Double.doubleToLongBits, so 0.0 and -0.0 differ
        // and NaN equals NaN.
        return new EqualsBuilder()
                .append(current, that.current)
                .append(maximum, that.maximum)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal states hash alike. Because current is
        // mutable, a state changed while used as a hash key can no longer be found.
        return new HashCodeBuilder(17, 37)
                .append(current)
                .append(maximum)
                .toHashCode();
    }

    @Override
    public @NotNull String toString() {
        return "ProgressStateImpl{" +
                "maximum=" + maximum +
                ", current=" + current +
                '}';
    }

}
