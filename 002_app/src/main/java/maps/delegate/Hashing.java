package maps.delegate;

public final class Hashing {
    // Scrambles the bits of a hash code with two multiplications and a rotation
    public static int smearHash(int i) {
        // Both multipliers are odd and rotation is reversible, so distinct inputs always give
        // distinct outputs.
        return (int) (Integer.rotateLeft((int) (i * -862048943), 15) * 461845907);
    }
}
