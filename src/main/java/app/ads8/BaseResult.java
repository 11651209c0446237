package app.ads8;

/**
 * The common base of the SDK's result holders DateKeyStore and ResponseResult; they inherit only
 * the type and use no member of it.
 */
public abstract class BaseResult {
}
