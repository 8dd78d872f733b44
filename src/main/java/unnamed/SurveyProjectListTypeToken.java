/*
 * Subclasses Gson's TypeToken and declares no members of its own.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class SurveyProjectListTypeToken extends TypeToken { }
