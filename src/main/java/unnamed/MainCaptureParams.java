/*
 * Value object bundling a list of configs, an int request template and session config options,
 * with value equality and hashing over all three.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MainCaptureParams {
   public final List configs;
   public final int requestTemplate;
   public final ComposableProvider sessionConfigOptions;

   public MainCaptureParams(List configs, int requestTemplate, ComposableProvider sessionConfigOptions) {
      // configs and sessionConfigOptions are rejected when null; requestTemplate is a primitive
      // and needs no check.
      Intrinsics.checkNotNullParameter(configs, "configs");
      Intrinsics.checkNotNullParameter(sessionConfigOptions, "sessionConfigOptions");
      this.configs = configs;
      this.requestTemplate = requestTemplate;
      this.sessionConfigOptions = sessionConfigOptions;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order, so a differing configs list returns false before
      // the template or options are looked at.
      if(this == other) {
         return true;
      } else if(!(other instanceof MainCaptureParams)) {
         return false;
      } else {
         MainCaptureParams params = (MainCaptureParams)other;
         if(!Intrinsics.areEqual(this.configs, params.configs)) {
            return false;
         } else if(this.requestTemplate != params.requestTemplate) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sessionConfigOptions, params.sessionConfigOptions);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Built from the same three fields as equals, so equal params give equal hashes; the configs
      // hash is multiplied by 31 before the template is mixed in.
      int hash = this.configs.hashCode() * 31;
      int combined = ComposeNodeUpdater.combineHash(this.requestTemplate, hash, 31);
      return this.sessionConfigOptions.hashCode() + combined;
   }

   @Override
   public final String toString() {
      // The template is printed by name through RequestTemplates.nameOf rather than as its raw
      // int.
      return "MainCaptureParams(configs=" + this.configs + ", requestTemplate=" + RequestTemplates.nameOf(this.requestTemplate)
            + ", sessionConfigOptions=" + this.sessionConfigOptions + ")";
   }
}
