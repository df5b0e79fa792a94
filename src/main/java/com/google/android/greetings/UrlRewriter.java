/*
 * Keeps a fixed URL and returns a rewritten copy of it for each input string. A null input, or a
 * host outside the listed suffixes when the flag is on, returns the URL unchanged. Otherwise the
 * placeholder replacement runs before the query parameter check, and each step is skipped when its
 * flag value is empty.
 */
package com.google.android.greetings;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Function;

/* Puts the given value into the URL, by replacing a placeholder and by
 * adding a query parameter. When restricted by flag, only URLs on Google
 * ad hosts are rewritten. */
public final class UrlRewriter implements Function {
  public UrlRewriter(String url) {
    this.url = url;
  }

  @Override
  public final Object apply(Object obj) {
    String value = (String) obj;
    String result = this.url;
    if (value != null) {
      if (((Boolean) AdFeatureFlags.AD_HOSTS_ONLY.get()).booleanValue()) {
        String host = Uri.parse(result).getHost();
        String[] hostSuffixes = {
            ".doubleclick.net",
            ".googleadservices.com",
            ".googlesyndication.com"
        };
        boolean isAdHost = false;
        // Matches only hosts ending with a listed suffix, dot included; for example,
        // "ad.doubleclick.net" matches and "doubleclick.net" does not.
        for (int i = 0; i < 3; i++) {
          if (host.endsWith(hostSuffixes[i])) {
            isAdHost = true;
            break;
          }
        }
        if (!isAdHost) {
          return result;
        }
      }

      // Both flag values are read on every call, so a change in the flags takes effect on the next
      // rewrite.
      String placeholder = (String) AdFeatureFlags.URL_PLACEHOLDER.get();
      String parameterName = (String) AdFeatureFlags.QUERY_PARAMETER.get();

      if (!TextUtils.isEmpty(placeholder)) {
        // String.replace swaps every occurrence of the placeholder, not only the first.
        result = result.replace(placeholder, value);
      }

      if (!TextUtils.isEmpty(parameterName)) {
        Uri parsedUri = Uri.parse(result);
        // Appends the parameter only when it is absent or has an empty value; for example, "?p=x"
        // stays as it is, while "?p=" gets a second p carrying the value.
        if (TextUtils.isEmpty(parsedUri.getQueryParameter(parameterName))) {
          return parsedUri.buildUpon()
              .appendQueryParameter(parameterName, value)
              .toString();
        }
      }

      return result;
    }

    return result;
  }

  public final String url;
}
