/*
 * Composable entry points for the main UI. MainScreen gets the login and update view models, runs
 * startup and login-keyed effects, and shows AppContent, a loading indicator or LoginScreen
 * depending on the login state. It then adds the update and install dialogs when their state
 * fields are set. AppContent builds the navigation controller, the pending-URI effects, the
 * marking view model and the drawer state, and hands them to AppScaffold through two composable
 * lambdas. Both functions depend on the composer's groups being opened and closed in a fixed
 * order, because remembered values are matched by position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import unnamed.Dp;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.caldatia.ls_map_android.data.remote.VersionCheckData;
import com.caldatia.ls_map_android.ui.login.LoginViewModel;
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class MainActivityKt {
   public static final void AppContent(String username, NodeFactory onLogout, Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(onLogout, "onLogout");
      // Opens a restart group under a fixed key. The matching endRestartGroup at the end returns
      // the scope that lets the runtime re-run this call on its own.
      Composer $composer = composer.startRestartGroup(-839610981);
      int $dirty;
      // Bits 1-2 of $changed describe username and bits 4-5 describe onLogout. When the caller
      // left a parameter's bits unset, the composer compares it with the stored value and records
      // 4 if it changed or 2 if it is the same (32 or 16 for onLogout).
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(username) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changedInstance(onLogout) ? 32 : 16;
      }

      // Skips only if both parameters are known to be unchanged and bit 0 is clear. With both
      // unchanged, $dirty is 2|16 = 18 and 18 & 0x13 = 18, so the body is skipped. If username
      // changed, $dirty is 4|16 = 20 and 20 & 0x13 = 16, so the body runs.
      if (($dirty & 0x13) == 18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-839610981, $dirty, -1, "com.caldatia.ls_map_android.AppContent (MainActivity.kt:253)");
         }

         SurveyProjectUiKt.syncSurveyProjectBaseMap($composer, 0);
         Navigator[] navigators = new Navigator[0];
         $composer.startReplaceableGroup(-312215566);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312215566, 0, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
         }

         Context navContext = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // No extra navigators are passed, so the varargs copy is an empty array.
         NavHostController navController = NavHostControllerKt.rememberNavController(Arrays.copyOf(navigators, 0), $composer, 8);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         $composer.endReplaceableGroup();
         $composer.startReplaceableGroup(-120375203);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-120375203, 0, -1, "androidx.navigation.compose.currentBackStackEntryAsState (NavHostController.kt:41)");
         }

         // The back stack flow is collected with a null initial value, so the first composition
         // sees no entry.
         State backStackEntry$delegate = SnapshotStateKt.collectAsState(navController.getCurrentBackStackEntryFlow(), null, null, $composer, 56, 2);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         $composer.endReplaceableGroup();
         NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntry$delegate.getValue();
         NavDestination destination;
         String route;
         // A missing entry, destination or route falls back to "map", so route is never null
         // below.
         if (backStackEntry == null || (destination = backStackEntry.getDestination()) == null || (route = destination.getRoute()) == null) {
            route = "map";
         }

         Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // Both pending URIs come from shared holders. Each value read below becomes the key of a
         // LaunchedEffect.
         State pendingImportUri$delegate = InteropHelpers.collectAsStateWithLifecycle(FileUriHolder.pendingUri, $composer);
         State pendingExportUri$delegate = InteropHelpers.collectAsStateWithLifecycle(TemplateHolder.pendingUri, $composer);
         Uri pendingImportUri = (Uri) pendingImportUri$delegate.getValue();
         $composer.startReplaceGroup(992795283);
         // The | operator, not ||, makes both change checks run on every pass. Each check reads
         // and writes its own slot, and skipping one would misalign the slots that follow.
         boolean importInvalid = $composer.changed(pendingImportUri$delegate) | $composer.changedInstance(navController);
         Object importEffect = $composer.rememberedValue();
         // The effect block is rebuilt only on first composition or when the URI state holder or
         // the navController instance changes.
         if (importInvalid || importEffect == Composer.Companion.getEmpty()) {
            importEffect = new UriNavigationEffect(navController, pendingImportUri$delegate, null, 0);
            $composer.updateRememberedValue(importEffect);
         }

         Function2 importBlock = (Function2) importEffect;
         $composer.endReplaceGroup();
         // Keyed on the URI value. Each time the import URI changes, the running block is
         // cancelled and started again; a null URI is also a valid key.
         EffectsKt.LaunchedEffect(pendingImportUri, importBlock, $composer, 0);
         Uri pendingExportUri = (Uri) pendingExportUri$delegate.getValue();
         $composer.startReplaceGroup(992807911);
         boolean exportInvalid = $composer.changed(pendingExportUri$delegate) | $composer.changedInstance(navController);
         Object exportEffect = $composer.rememberedValue();
         if (exportInvalid || exportEffect == Composer.Companion.getEmpty()) {
            // Same pattern as the import effect, but with the export holder's state and selector 1
            // instead of 0.
            exportEffect = new UriNavigationEffect(navController, pendingExportUri$delegate, null, 1);
            $composer.updateRememberedValue(exportEffect);
         }

         Function2 exportBlock = (Function2) exportEffect;
         $composer.endReplaceGroup();
         EffectsKt.LaunchedEffect(pendingExportUri, exportBlock, $composer, 0);
         // The factory is created on every pass. However, viewModel returns the instance already
         // kept in the owner's store for MarkingViewModel, so the factory only matters the first
         // time.
         ViewModelFactory markingFactory = new ViewModelFactory(context, 2);
         $composer.startReplaceableGroup(1729797275);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
         // Composition fails with IllegalStateException if no ViewModelStoreOwner is in scope;
         // there is no fallback owner.
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         // An owner that supplies default creation extras passes them through; any other owner
         // gets the empty extras.
         CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(MarkingViewModel.class), owner, null, markingFactory, extras, $composer, 0, 0);
         $composer.endReplaceableGroup();
         MarkingViewModel markingViewModel = (MarkingViewModel) viewModel;
         DrawerState appState = AppScaffoldKt.rememberAppState($composer, 0);
         // Coroutine scope bound to this composition, created once and remembered
         Object rememberedScope = $composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         // On first composition the slot is empty, so a new scope is created and stored. Later
         // passes reuse the stored canceller, so coroutines launched in it survive recomposition.
         CoroutineScope drawerScope = ((CompositionScopedCoroutineScopeCanceller) (rememberedScope == companion.getEmpty()
               ? ComposeRememberHelpers.storeRemembered(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, $composer), $composer) : rememberedScope))
               .getCoroutineScope();
         Configuration configuration = $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
         // The drawer takes 75% of the screen width and the gap takes the other 25%. On a 400 dp
         // screen that gives 300 dp and 100 dp. Because configuration is read on every pass, both
         // values follow configuration changes.
         float drawerWidth = Dp.constructor_impl((float) (configuration.screenWidthDp * 0.75));
         float drawerGap = Dp.constructor_impl((float) (configuration.screenWidthDp * 0.25));
         boolean isDrawerOpen = appState.getCurrentValue() == DrawerValue.Open;
         $composer.startReplaceGroup(992841839);
         boolean closeInvalid = $composer.changedInstance(drawerScope) | $composer.changed(appState);
         Object closeAction = $composer.rememberedValue();
         if (closeInvalid || closeAction == companion.getEmpty()) {
            closeAction = new DrawerActionLambda(drawerScope, appState, 0);
            $composer.updateRememberedValue(closeAction);
         }

         NodeFactory onBack = (NodeFactory) closeAction;
         $composer.endReplaceGroup();
         // Back presses are intercepted only while the drawer's current value is Open. Otherwise
         // the handler is disabled and the press is not handled here.
         BackHandlerKt.BackHandler(isDrawerOpen, (Function0) onBack, $composer, 0, 0);
         Modifier modifier = Modifier.Companion.then(androidx.compose.foundation.layout.c.c);
         // The first content lambda gets the drawer sizes, scope, state, username, route,
         // navController and onLogout. The second gets the state, navController, context, marking
         // view model, route and scope. Both are remembered under fixed keys.
         AppScaffoldKt.AppScaffold(ComposableLambdaKt.rememberComposableLambda(848855906, true,
               new AppContentRecomposer(drawerWidth, drawerGap, drawerScope, appState, username, route, navController, onLogout), $composer,
               54), modifier, appState, false, 0L,
               ComposableLambdaKt.rememberComposableLambda(-2130235587, true,
               new AppContent(appState, navController, context, markingViewModel, route, drawerScope), $composer, 54), $composer, 199734);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A null scope means nothing read here can trigger a restart. Otherwise the restart lambda
      // captures the original username, onLogout and $changed.
      ScopeUpdateScope updateScope = $composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateScope(new ScopeRestartLambda(username, onLogout, $changed, 1));
      }
   }

   public static final void MainScreen(Composer composer, int changed) {
      Composer $composer = composer.startRestartGroup(851804497);
      // MainScreen takes no parameters, so it can skip whenever changed is 0 and the composer
      // allows skipping.
      if (changed == 0 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(851804497, changed, -1, "com.caldatia.ls_map_android.MainScreen (MainActivity.kt:146)");
         }

         Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         LoginViewModelFactory loginFactory = new LoginViewModelFactory(context);
         $composer.startReplaceableGroup(1729797275);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         ViewModel loginModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(LoginViewModel.class), owner, null, loginFactory, extras, $composer, 4096, 0);
         $composer.endReplaceableGroup();
         LoginViewModel viewModel = (LoginViewModel) loginModel;
         // uiState drives almost everything below. Because its value is read in this function,
         // every state change recomposes MainScreen.
         State uiState$delegate = InteropHelpers.collectAsStateWithLifecycle(viewModel.uiState, $composer);
         Intrinsics.checkNotNullParameter((Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), "context");
         // The update view model has its own factory and owner lookup, and fails on a missing
         // owner just as the login model does.
         ViewModelProviderFactory updateFactory = new ViewModelProviderFactory(0);
         $composer.startReplaceableGroup(1729797275);
         ViewModelStoreOwner updateOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
         if (updateOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         CreationExtras updateExtras = updateOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) updateOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         ViewModel updateModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class), updateOwner, null, updateFactory, updateExtras, $composer, 4096, 0);
         $composer.endReplaceableGroup();
         AppUpdateViewModel updateViewModel = (AppUpdateViewModel) updateModel;
         State updateState$delegate = InteropHelpers.collectAsStateWithLifecycle(updateViewModel.state, $composer);
         Context localContext = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // This effect restarts whenever loginResult changes, including changes to or from null.
         // Its block is rebuilt only when the state holder, the context or the login view model
         // instance changes.
         Boolean loginResult = ((LoginUiState) uiState$delegate.getValue()).loginResult;
         $composer.startReplaceGroup(1906408330);
         boolean invalid = $composer.changed(uiState$delegate) | $composer.changedInstance(localContext)
               | $composer.changedInstance(viewModel);
         Object remembered = $composer.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            SurveyTemplatesEffect templatesEffect = new SurveyTemplatesEffect(localContext, viewModel, uiState$delegate, null, 3);
            $composer.updateRememberedValue(templatesEffect);
            remembered = templatesEffect;
         }

         ComposableFunction2 templatesBlock = (ComposableFunction2) remembered;
         $composer.endReplaceGroup();
         EffectsKt.LaunchedEffect(loginResult, templatesBlock, $composer, 0);
         $composer.startReplaceGroup(1906417750);
         boolean checkInvalid = $composer.changedInstance(updateViewModel) | $composer.changedInstance(localContext);
         Object checkRemembered = $composer.rememberedValue();
         if (checkInvalid || checkRemembered == Composer.Companion.getEmpty()) {
            checkRemembered = new CollectLatestBlock(updateViewModel, localContext, null, 8);
            $composer.updateRememberedValue(checkRemembered);
         }

         ComposableFunction2 checkBlock = (ComposableFunction2) checkRemembered;
         $composer.endReplaceGroup();
         // Keyed on Unit, this block starts once when MainScreen enters the composition and is
         // cancelled only when it leaves.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, checkBlock, $composer, 6);
         Boolean isLoggedIn = ((LoginUiState) uiState$delegate.getValue()).isLoggedIn;
         $composer.startReplaceGroup(1906426011);
         boolean loginInvalid = $composer.changed(uiState$delegate) | $composer.changedInstance(updateViewModel);
         Object loginRemembered = $composer.rememberedValue();
         if (loginInvalid || loginRemembered == Composer.Companion.getEmpty()) {
            loginRemembered = new CollectLatestBlock(updateViewModel, uiState$delegate, null, 9);
            $composer.updateRememberedValue(loginRemembered);
         }

         ComposableFunction2 loginBlock = (ComposableFunction2) loginRemembered;
         $composer.endReplaceGroup();
         // Restarts each time isLoggedIn changes, for example on login and on logout.
         EffectsKt.LaunchedEffect(isLoggedIn, loginBlock, $composer, 0);
         $composer.startReplaceGroup(1906434201);
         boolean disposeInvalid = $composer.changedInstance(updateViewModel) | $composer.changedInstance(localContext);
         Object disposeRemembered = $composer.rememberedValue();
         if (disposeInvalid || disposeRemembered == Composer.Companion.getEmpty()) {
            disposeRemembered = new DispatchLambda(11, localContext, updateViewModel);
            $composer.updateRememberedValue(disposeRemembered);
         }

         Function1 disposeEffect = (Function1) disposeRemembered;
         $composer.endReplaceGroup();
         // Keyed on the context instance. If the context changes, the previous effect is disposed
         // before the new one runs, and the effect is also disposed when MainScreen leaves the
         // composition.
         EffectsKt.DisposableEffect(localContext, disposeEffect, $composer, 0);
         Modifier modifier = Modifier.Companion;
         Modifier fillMaxSize = androidx.compose.foundation.layout.c.c;
         Modifier boxModifier = modifier.then(fillMaxSize);
         Alignment.Companion alignment = Alignment.Companion;
         // The outer Box is emitted by hand. A top-start measure policy is chosen, then the key
         // hash, the local map and the materialized modifier are captured before the node is
         // created or reused.
         MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         // A missing applier is reported through invalidApplier before any node is touched.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         // On first composition a new layout node is created; on recomposition the existing node
         // at this position is reused.
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         Composer boxComposer = Updater.constructor_impl($composer);
         ComposableFunction2 setCompositeKeyHash = NodeUpdaters.setPolicyAndLocals(nodeCompanion, boxComposer, policy, boxComposer, currentCompositionLocalMap);
         // The key hash is written only on insert or when the stored hash differs, which avoids an
         // update on every pass.
         if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), currentCompositeKeyHash)) {
            MiscUtils.updateCompositeKeyHash(currentCompositeKeyHash, boxComposer, currentCompositeKeyHash, setCompositeKeyHash);
         }

         Updater.set_impl_2(boxComposer, materializedModifier, nodeCompanion.getSetModifier());
         // The login state is checked first, so a state that is both logged in and loading shows
         // AppContent. Only when the user is not logged in does isLoading choose the indicator
         // over LoginScreen.
         if (((LoginUiState) uiState$delegate.getValue()).isLoggedIn) {
            // Each branch has its own replace-group key. This keeps one branch's remembered values
            // from being read as another's when the branch switches.
            $composer.startReplaceGroup(1093893225);
            LoginUiState uiState = (LoginUiState) uiState$delegate.getValue();
            // Prefer a non-blank nickname, otherwise fall back to the user name
            String displayName = uiState.nickname;
            if (displayName != null) {
               if (StringsKt.isBlank(displayName)) {
                  displayName = null;
               }

               if (displayName == null) {
                  displayName = uiState.username;
               }
            } else {
               displayName = uiState.username;
            }

            // With nickname "Ann", displayName is "Ann". With a nickname of "  " or null,
            // displayName is the username instead.
            if (StringsKt.isBlank(displayName)) {
               displayName = ((LoginUiState) uiState$delegate.getValue()).username;
            }

            $composer.startReplaceGroup(-1211634919);
            boolean logoutInvalid = $composer.changedInstance(viewModel);
            Object logoutRemembered = $composer.rememberedValue();
            // The logout callback is rebuilt only when the login view model instance changes.
            if (logoutInvalid || logoutRemembered == Composer.Companion.getEmpty()) {
               logoutRemembered = new LoginRetryAction(viewModel, 1);
               $composer.updateRememberedValue(logoutRemembered);
            }

            NodeFactory onLogout = (NodeFactory) logoutRemembered;
            $composer.endReplaceGroup();
            // AppContent is called with $changed 0, so it compares both arguments itself.
            AppContent(displayName, onLogout, $composer, 0);
            $composer.endReplaceGroup();
         } else if (((LoginUiState) uiState$delegate.getValue()).isLoading) {
            $composer.startReplaceGroup(1094111589);
            Modifier loadingModifier = modifier.then(fillMaxSize);
            // The loading branch emits its own box with a centered policy, following the same node
            // steps as the outer box, and closes it with endNode.
            MeasurePolicy loadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int loadingKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap loadingLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier loadingMaterialized = ComposedModifierKt.materializeModifier($composer, loadingModifier);
            Function0 loadingConstructor = nodeCompanion.getConstructor();
            if ($composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(loadingConstructor);
            } else {
               $composer.useNode();
            }

            Composer loadingComposer = Updater.constructor_impl($composer);
            ComposableFunction2 loadingKeyHashSetter = NodeUpdaters.setPolicyAndLocals(nodeCompanion, loadingComposer, loadingPolicy, loadingComposer, loadingLocalMap);
            if (loadingComposer.getInserting() || !Intrinsics.areEqual(loadingComposer.rememberedValue(), loadingKeyHash)) {
               MiscUtils.updateCompositeKeyHash(loadingKeyHash, loadingComposer, loadingKeyHash, loadingKeyHashSetter);
            }

            Updater.set_impl_2(loadingComposer, loadingMaterialized, nodeCompanion.getSetModifier());
            LoadingIndicatorKt.LoadingIndicator(null, 0L, 0.0F, 0L, 0, $composer, 0, 31);
            $composer.endNode();
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1094274401);
            $composer.startReplaceGroup(-1211623615);
            Object loginAction = $composer.rememberedValue();
            // There are no keys here, so the callback is created once on first composition and
            // reused after that.
            if (loginAction == Composer.Companion.getEmpty()) {
               loginAction = new DefaultValueSupplier(25);
               $composer.updateRememberedValue(loginAction);
            }

            Function0 onLoginSuccess = (Function0) loginAction;
            $composer.endReplaceGroup();
            LoginScreenKt.LoginScreen(viewModel, onLoginSuccess, null, $composer, 56);
            $composer.endReplaceGroup();
         }

         // The update dialog and the install dialog are checked separately after the main content,
         // so both can appear in the same pass.
         VersionCheckData versionInfo = ((AppUpdateState) updateState$delegate.getValue()).update;
         $composer.startReplaceGroup(-1211621194);
         // The dialog is shown only while an update is present. The downloading flag, progress and
         // error are read from the current state on each pass.
         if (versionInfo != null) {
            boolean isDownloading = ((AppUpdateState) updateState$delegate.getValue()).isDownloading;
            Float downloadProgress = ((AppUpdateState) updateState$delegate.getValue()).downloadProgressFraction;
            String downloadError = ((AppUpdateState) updateState$delegate.getValue()).downloadErrorMessage;
            $composer.startReplaceGroup(898468019);
            boolean downloadInvalid = $composer.changedInstance(updateViewModel) | $composer.changedInstance(localContext)
                  | $composer.changed(versionInfo);
            Object downloadRemembered = $composer.rememberedValue();
            if (downloadInvalid || downloadRemembered == Composer.Companion.getEmpty()) {
               // Rebuilt when the update view model, the context or the update info changes, so
               // the callback always captures the current update.
               downloadRemembered = new ClosureSwitch(8, updateViewModel, localContext, versionInfo);
               $composer.updateRememberedValue(downloadRemembered);
            }

            Function0 onUpdate = (Function0) downloadRemembered;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(898471712);
            boolean dismissInvalid = $composer.changedInstance(updateViewModel);
            Object dismissRemembered = $composer.rememberedValue();
            if (dismissInvalid || dismissRemembered == Composer.Companion.getEmpty()) {
               dismissRemembered = new MainActivityKt_MainScreen_LambdaInvoker(updateViewModel, 0);
               $composer.updateRememberedValue(dismissRemembered);
            }

            Function0 onDismiss = (Function0) dismissRemembered;
            $composer.endReplaceGroup();
            MapUiUtils.AppUpdateDialog(versionInfo, isDownloading, downloadProgress, downloadError, onUpdate, onDismiss, $composer, 48);
         }

         $composer.endReplaceGroup();
         // The install dialog appears whenever a downloaded APK path is set, whether or not the
         // update dialog is shown.
         String downloadedApkPath = ((AppUpdateState) updateState$delegate.getValue()).downloadedApkUri;
         $composer.startReplaceGroup(-1211601099);
         if (downloadedApkPath != null) {
            $composer.startReplaceGroup(898479655);
            boolean installInvalid = $composer.changedInstance(updateViewModel);
            Object installRemembered = $composer.rememberedValue();
            if (installInvalid || installRemembered == Composer.Companion.getEmpty()) {
               installRemembered = new MainActivityKt_MainScreen_LambdaInvoker(updateViewModel, 1);
               $composer.updateRememberedValue(installRemembered);
            }

            NodeFactory onInstallDismiss = (NodeFactory) installRemembered;
            $composer.endReplaceGroup();
            InteropHelpers.ApkInstallDialog(downloadedApkPath, onInstallDismiss, $composer, 0);
         }

         if (MiscUtils.endGroupAndCheckTrace($composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      // The restart lambda needs only changed, since MainScreen takes no other arguments.
      ScopeUpdateScope updateScope = $composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateScope(new ChangedRestartLambda(changed, 0));
      }
   }
}
