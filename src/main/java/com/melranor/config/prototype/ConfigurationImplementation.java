/*
 * Exposes a parsed ConfigurationModel through IConfiguration. The navigation bar, left menu and
 * screens are built once in the constructor from the model and one shared ConstantBuilder, so
 * their getters always return those same objects. Application data and static data come straight
 * from the model. Colours and strings are resolved by lambdas that read the model's maps on every
 * call.
 */
package com.melranor.config.prototype;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.melranor.config.block_models.BlockModel;
import com.melranor.config.prototype_models.ConfigurationModel;

import java.util.List;

public class ConfigurationImplementation implements IConfiguration {

    private final ConfigurationModel model;
    private final ConstantBuilder builder = new ConstantBuilder();
    private final INavigationBar navigationBar;
    private final ILeftMenu leftMenu;
    private final IiScreens screens;

    public ConfigurationImplementation(ConfigurationModel model) {
        this.model = model;
        navigationBar = InterfaceModelBuilder.build(model.applicationData, model.navigationBar, builder);
        leftMenu = InterfaceModelBuilder.build(model.leftMenu, builder);
        screens = InterfaceModelBuilder.build(model.applicationData, model.screens, builder);
    }

    @Override
    public IApplicationData getApplicationData() {
        return model.applicationData;
    }

    @Override
    public IStaticData getStaticData() {
        return model.staticData;
    }

    /**
     * A name is looked up in the config's colour table first, then among the colour resources.
     */
    @Override
    public IColors getColors() {
        return (context, name) -> {
            if (name == null) {
                return null;
            }
            // A config entry wins over a colour resource of the same name. For example, "accent"
            // mapped to "#FF0000" yields 0xFFFF0000.
            String value = model.colors.get(name);
            if (value != null) {
                return Color.parseColor(value);
            }
            int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
            // getIdentifier returns 0 when the package has no colour of that name, and that case
            // gives null.
            return id == 0 ? null : ContextCompat.getColor(context, id);
        };
    }

    @Override
    public IStringsProvider provider() {
        return (key, context, def) -> {
            String value = model.strings.get(key);
            // A missing key returns def unchanged. A present value goes through the builder, which
            // returns the string resource of that name, or else the value itself.
            return value == null ? def : builder.getString(value, context);
        };
    }

    @Override
    public INavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    public ILeftMenu getLeftMenu() {
        return leftMenu;
    }

    @Override
    public IiScreens getScreens() {
        return screens;
    }

    @Override
    public List<BlockModel> getMainScreenBlocks() {
        return model.screens.getMainScreen().blocks;
    }
}
