/*
 * Records whether verifying a package succeeded and, on failure, a message and an optional cause.
 * forSuccess and forError build the two cases, and throwIfFailed turns a failure into a
 * SecurityException.
 */
package app.gms.common;

import annotation.NonNull;
import checker.ModuleRequest;
import verify.VerificationInfo;

/** Result of a package verification. */
public class PackageVerificationResult
{
    public PackageVerificationResult(String str, int code, boolean z, @ModuleRequest String message,
            @ModuleRequest Throwable th, @ModuleRequest VerificationInfo info)
    {
        this.packageName = str;
        this.success = z;
        this.errorMessage = message;
        this.cause = th;
    }

    /** Creates a verification result for a success. */
    public static PackageVerificationResult forSuccess(
            String packageName, int id, @ModuleRequest VerificationInfo info)
    {
        return new PackageVerificationResult(packageName, id, true, null, null, null);
    }

    /**
     * Creates a verification result for an error.
     *
     * <p>A passed throwable becomes the cause of the {@link #throwIfFailed()} exception.
     */
    public static PackageVerificationResult forError(String packageName, @NonNull String message,
            @ModuleRequest Throwable t, @ModuleRequest VerificationInfo info)
    {
        // Error results are built with success set to false, so throwIfFailed always throws for
        // them.
        return new PackageVerificationResult(packageName, 1, false, message, t, null);
    }

    public final String packageName;

    public final boolean success;

    @ModuleRequest
    public final String errorMessage;

    @ModuleRequest
    public final Throwable cause;

    public final boolean isSuccess()
    {
        return success;
    }

    public final void throwIfFailed()
    {
        String str;
        Throwable th;
        // A successful result returns without doing anything.
        if (!isSuccess())
        {
            str = errorMessage;
            th = cause;
            // String.valueOf turns a null message into the text "null", so the exception message
            // is never null. For example, the message "bad key" gives "PackageVerificationRslt:
            // bad key".
            String strArray = "PackageVerificationRslt: ".concat(String.valueOf(str));
            // A cause, when present, is chained into the thrown exception.
            if (th != null)
            {
                throw new SecurityException(strArray, th);
            }
            else
            {
                throw new SecurityException(strArray);
            }
        }
    }
}
